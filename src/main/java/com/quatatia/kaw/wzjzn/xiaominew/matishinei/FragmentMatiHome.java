/*
 * Hosts a single WebView that shows a lottery-results web page and keeps the page's own chrome out
 * of sight. The start URL and title arrive through getInstance and setUrl, are handed to keepPage,
 * and onCreate reads them back with keptUrl and keptTitle. loadData configures the WebView and
 * loads webUrl, and the title radio group later swaps between two fixed pages. The inner
 * WebViewClient records each navigated URL in loadUrl, which its request interceptors read to pick
 * a local header image, and it hides the loading view once a page finishes.
 */
package com.quatatia.kaw.wzjzn.xiaominew.matishinei;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.jbuye.uyei.ksgxkkk.R;
import com.quatatia.kaw.wzjzn.databinding.FragmentWebViewHomeLoadingBottomBinding;
import com.quatatia.kaw.wzjzn.ui.base.BaseFragment;

import java.io.IOException;
import java.io.InputStream;

public class FragmentMatiHome extends BaseFragment {
    /**
     * Last URL the WebView was sent to, set on every override, radio change and initial load; the
     * image interceptors branch on it.
     */
    String loadUrl;
    /**
     * Null until onCreateView binds the layout, so every method that touches views must run after
     * the view exists.
     */
    FragmentWebViewHomeLoadingBottomBinding binding;
    private View mView;
    private Dialog mDialog;

    /**
     * Checks isShowing first so that a second call, or a call after the dialog closed, does
     * nothing.
     */
    private void dialogDismiss(){
        if (mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    private static final String URL_BF = "http://m.sporttery.cn/wap/fb_livescore.html";
    private static final String URL_SZCP = "http://www.sporttery.cn/wap/sz/";
    private static final String URL_KJZC = "http://m.sporttery.cn/wap/fb_lottery.html";
    private static final String URL_NBA = "https://live.m.500.com/home/lq/jclq/cur?render=local";

    private static final String URL_SSQ = "https://m.500.com/datachart/ssq";
    private static final String URL_DLT = "https://m.500.com/datachart/dlt";
    private static final String URL_PL3 = "https://m.500.com/datachart/ssq";
    private static final String URL_FC3D = "https://m.500.com/datachart/ssq";
    private static final String TAG = "FindFragment";

    /**
     * Targets of the title radio group: the rb_1 button loads URL_KJ and every other checked id
     * loads URL_KJ_PLCAE.
     */
    private static final String URL_KJ = "http://m.zhcw.com/kaijiang/index.jsp";
    private static final String URL_KJ_PLCAE = "http://m.zhcw.com/kaijiang/place_list.jsp?id=7";
    String webUrl;
    private String nameTitle;

    /**
     * Leaves webUrl unset here; onCreate fills it from keptUrl().
     */
    public static FragmentMatiHome getInstance() {
        return new FragmentMatiHome();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The URL and title are set before the fragment is attached, and setUrl also passes them to
     * keepPage so onCreate can restore them with keptUrl and keptTitle.
     */
    public static FragmentMatiHome getInstance(String webUrl, String nameTitle) {
        FragmentMatiHome fragment = new FragmentMatiHome();
        fragment.setUrl(webUrl, nameTitle);
        return fragment;
    }

    private void setUrl(String webUrl, String nameTitle){
        this.webUrl = webUrl;
        this.nameTitle = nameTitle;
        keepPage(webUrl, nameTitle);
    }

    public class MyWebViewChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Toast.makeText(getActivity(), "请先登陆", Toast.LENGTH_SHORT).show();
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }


    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            loadUrl = url;
            if (url.contains("https://3g.scw98.com/app/index.php")){
               return true;
            }else{
                binding.loadView.setVisibility(View.VISIBLE);
                return false;
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //其中hideOther 是用于加载的js代码
            view.loadUrl("javascript:function hideOther() {document.getElementsByTagName('body')[0].innerHTML;document.getElementsByClassName('footer')[0].style.display='none';}");

            view.loadUrl("javascript:hideOther();");
            // Reveals the page and removes the loading overlay that loadData or
            // shouldOverrideUrlLoading made visible.
            binding.webView.setVisibility(View.VISIBLE);
            binding.loadView.setVisibility(View.GONE);
            disMissDialog();
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            Log.d("TAG", "url----:" + url);
            WebResourceResponse webResourceResponse = null;
            // Only this one remote image is replaced; every other request falls through to the
            // default handling and loads from the network.
            if ("http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png".equals(url)) {
                InputStream localCopy = null;
                try {
                    // The branch order decides the image: a loadUrl of ".../rank/yy" contains
                    // "rank" first and gets head2.png, ".../yy" gets head4.png, ".../yx" gets
                    // head3.png, and anything else head1.png.
                    if (loadUrl.contains("rank")) {
                        localCopy = getActivity().getApplicationContext().getAssets().open("images/head2.png");
                    } else if (loadUrl.contains("yy")) {
                        localCopy = getActivity().getApplicationContext().getAssets().open("images/head4.png");
                    } else if (loadUrl.contains("yx")) {
                        localCopy = getActivity().getApplicationContext().getAssets().open("images/head3.png");
                    } else {
                        localCopy = getActivity().getApplicationContext().getAssets().open("images/head1.png");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                webResourceResponse = new WebResourceResponse("image/png", "utf-8", localCopy);
                return webResourceResponse;
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Nullable
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse webResourceResponse = null;
            if ("http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png".equals(request.getUrl().toString())) {
                InputStream localCopy = null;
                try {
                    if (loadUrl.contains("rank")) {
                        localCopy = getActivity().getApplicationContext().getAssets().open("images/head2.png");
                    } else if (loadUrl.contains("yy")) {
                        localCopy = getActivity().getApplicationContext().getAssets().open("images/head4.png");
                    } else if (loadUrl.contains("yx")) {
                        localCopy = getActivity().getApplicationContext().getAssets().open("images/head3.png");
                    } else {
                        localCopy = getActivity().getApplicationContext().getAssets().open("images/head1.png");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                webResourceResponse = new WebResourceResponse("image/png", "utf-8", localCopy);
                return webResourceResponse;
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load of any page whose certificate check fails, instead of
            // continuing past the error.
            handler.cancel();
        }
    }

    private void initWebView() {
        // The clients are attached before loadData calls loadUrl, so the first page already
        // reaches onPageFinished and the interceptors.
        MyWebViewClient webViewClient = new MyWebViewClient();
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(new MyWebViewChromeClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);

        // setMixedContentMode exists only from API 21; compatibility mode lets an HTTPS page load
        // some HTTP resources such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webView.getSettings().setLoadWithOverviewMode(true);

        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.setVerticalScrollBarEnabled(true);

        // Consumes the back key only on key-down when the WebView has history; otherwise returns
        // false so the activity handles back as usual.
        binding.webView.setOnKeyListener(new View.OnKeyListener() {//webview可后退
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (binding.webView.canGoBack()){
                            binding.webView.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * The annotation exposes this method to page JavaScript on API 17 and above; bridge calls
     * arrive off the main thread, so any view work has to be posted through runOnUiThread.
     */
    @JavascriptInterface
    public void back() {
        if (getActivity() != null) {//不加回报空指针异常
            getActivity().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                }
            });
        }
    }

    @Override
    public void initAttrs() {
        binding.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.rgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Assigning inside loadUrl also updates webUrl, and loadUrl then mirrors it so the
                // image interceptors see the newly chosen page.
                if(checkedId==R.id.rb_1) {
                    binding.webView.loadUrl(webUrl = URL_KJ);
                }else {
                    binding.webView.loadUrl(webUrl = URL_KJ_PLCAE);
                }
                loadUrl = webUrl;
            }
        });
    }

    @Override
    public void loadData() {
        // The loading view is shown before the first load and hidden again in onPageFinished.
        binding.loadView.setVisibility(View.VISIBLE);
        initWebView();
        binding.webView.loadUrl(webUrl);
        // The title text is set but then hidden, so it takes no space in the layout.
        binding.tvTitle.setText("首页");
        binding.tvTitle.setVisibility(View.GONE);
        loadUrl = webUrl;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the values stored through keepPage, so a recreated fragment loads the same
        // page.
        webUrl = keptUrl();
        nameTitle = keptTitle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null root, so the container's layout parameters are not applied; the
        // view is then bound once and kept in mView.
        mView = inflater.inflate(R.layout.fragment_web_view_home_loading_bottom, null);
        binding = FragmentWebViewHomeLoadingBottomBinding.bind(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
