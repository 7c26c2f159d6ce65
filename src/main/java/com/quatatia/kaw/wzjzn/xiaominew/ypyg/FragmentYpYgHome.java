/*
 * Shows a web page in a WebView inside a fragment. A static factory sets the page address, which
 * setUrl stores with keepPage and onCreate reads back with keptUrl and keptTitle. loadData
 * configures the WebView and opens webUrl, and a radio group in initViews switches between two
 * fixed pages. The inner WebViewClient records the latest address in loadUrl, hides the page
 * footer by script once a page finishes, and answers one fixed image request with a bundled PNG
 * chosen from loadUrl. The chrome client turns every JavaScript alert into a toast. binding is
 * only assigned in onCreateView, so every hook that touches views needs the view to exist first.
 */
package com.quatatia.kaw.wzjzn.xiaominew.ypyg;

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

public class FragmentYpYgHome extends BaseFragment {

    private static final String TAG = "FindFragment";
    /**
     * Assigned in onCreateView and the only handle the class uses to reach its views, including
     * the WebView and loading overlay.
     */
    FragmentWebViewHomeLoadingBottomBinding binding;
    private View mView;
    private String nameTitle;

    private static final String URL_FC3D = "https://m.500.com/datachart/ssq";
    private static final String URL_PL3 = "https://m.500.com/datachart/ssq";
    private static final String URL_SZCP = "http://www.sporttery.cn/wap/sz/";
    private static final String URL_SSQ = "https://m.500.com/datachart/ssq";
    private static final String URL_DLT = "https://m.500.com/datachart/dlt";
    private static final String URL_NBA = "https://live.m.500.com/home/lq/jclq/cur?render=local";
    private static final String URL_BF = "http://m.sporttery.cn/wap/fb_livescore.html";
    private static final String URL_KJZC = "http://m.sporttery.cn/wap/fb_lottery.html";
    /**
     * This address and the next are the two pages the radio group in initViews switches between.
     */
    private static final String URL_KJ = "http://m.zhcw.com/kaijiang/index.jsp";
    private static final String URL_KJ_PLCAE = "http://m.zhcw.com/kaijiang/place_list.jsp?id=7";
    /**
     * Address most recently loaded or navigated to; shouldInterceptRequest matches substrings in
     * it to pick which bundled image to serve.
     */
    String loadUrl;
    /**
     * Address the WebView opens in loadData; set by setUrl, overwritten from the kept value in
     * onCreate, and changed by the radio group.
     */
    String webUrl;
    private Dialog mDialog;

    private void dialogDismiss() {
        if(mDialog.isShowing()){
            mDialog.dismiss();
        }
    }



    /**
     * Installs both clients and the settings before loadData calls loadUrl, so the first page
     * already runs with script, DOM storage and the interception hooks.
     */
    private void initWebView() {

        binding.webView.setWebViewClient(new MyWebViewClient());
        binding.webView.setWebChromeClient(new MyWebViewChromeClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        //允许使用js打开窗口
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // HTTPS pages can pull in HTTP images but not HTTP scripts. The call only exists from
            // API 21, which is why it is guarded.
            binding.webView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Single-column layout plus overview mode and a wide viewport make wide pages fit the
        // screen width instead of opening zoomed in.
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.setHorizontalScrollBarEnabled(false);//水平不显示小滚动条
        binding.webView.getSettings().setUseWideViewPort(true);//设定支持viewport
        binding.webView.setVerticalScrollBarEnabled(true);//垂直显示滚动条
        // Consumes only the key-down of BACK, and only while the WebView has history. Otherwise it
        // returns false so the back press reaches the activity.
        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean check = false;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (binding.webView.canGoBack()) {
                            binding.webView.goBack();
                            check = true;
                        }
                    }

                }
                return check;
            }
        });
    }


    /**
     * Sets no address, so webUrl can only come from keptUrl in onCreate.
     */
    public static FragmentYpYgHome getInstance() {
        return new FragmentYpYgHome();
    }

    public static FragmentYpYgHome getInstance(String url, String name) {
        FragmentYpYgHome fragmentYpYgHome = new FragmentYpYgHome();
        fragmentYpYgHome.setUrl(url, name);
        return fragmentYpYgHome;
    }

    /**
     * Besides setting the fields, passes both values to keepPage so onCreate can restore them with
     * keptUrl and keptTitle.
     */
    private void setUrl(String url, String name) {
        webUrl = url;
        nameTitle = name;
        keepPage(url, name);
    }


    @JavascriptInterface
    public void back() {

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the factory set the fields, so the kept values replace whatever webUrl and
        // nameTitle held.
        webUrl = keptUrl();
        nameTitle = keptTitle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, then bound, so the returned view and binding refer to the same
        // tree.
        mView = inflater.inflate(R.layout.fragment_web_view_home_loading_bottom, null);
        binding = FragmentWebViewHomeLoadingBottomBinding.bind(mView);
        return mView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initAttrs() {
        binding.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // rb_1 selects one page and any other checked id selects the other. loadUrl is updated
        // afterwards so image substitution follows the chosen page.
        binding.rgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_1) {
                    webUrl = URL_KJ;
                    binding.webView.loadUrl(webUrl);
                } else {
                    webUrl = URL_KJ_PLCAE;
                    binding.webView.loadUrl(webUrl);
                }
                loadUrl = webUrl;
            }
        });
    }

    @Override
    public void loadData() {
        // The loading overlay stays visible until onPageFinished hides it and reveals the WebView.
        binding.loadView.setVisibility(View.VISIBLE);
        initWebView();
        binding.webView.loadUrl(webUrl);
        // The title text is set and then hidden straight away, so it is never shown.
        binding.tvTitle.setText("首页");
        binding.tvTitle.setVisibility(View.GONE);
        loadUrl = webUrl;
    }


    public class MyWebViewClient extends WebViewClient {

        public MyWebViewClient() {
            super();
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

            // The first call only defines hideOther in the page and the second runs it. It hides
            // the first element with class footer; if the page has none, the script throws in the
            // page and nothing is hidden.
            view.loadUrl("javascript:function hideOther() {" +
                    "document.getElementsByTagName('body')[0].innerHTML;" +
                    "document.getElementsByClassName('footer')[0].style.display='none';" +
                    "}");
            view.loadUrl("javascript:hideOther();");
            // Swaps the overlay for the page on every finished load, including ones started by
            // in-page navigation.
            binding.webView.setVisibility(View.VISIBLE);
            binding.loadView.setVisibility(View.GONE);
            disMissDialog();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling means any page whose certificate fails is not loaded at all.
            handler.cancel();

        }

        /**
         * On API 21 and above, compares each full request URL with one fixed image address. A
         * match is served from assets by the first substring found in loadUrl: "rank" gives head2,
         * "yy" head4, "yx" head3, and anything else head1. A loadUrl containing both "rank" and
         * "yy" therefore gets head2, because the checks run in that order.
         */
        @Nullable
        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse webResourceResponse = null;
            InputStream localData = null;
            String imageUrl = "http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png";
            if (imageUrl.equals(request.getUrl().toString())) {
                try {
                    if (loadUrl.contains("rank")) {
                        localData = getActivity().getApplicationContext().getAssets().open("images/head2.png");
                    } else if (loadUrl.contains("yy")) {
                        localData = getActivity().getApplicationContext().getAssets().open("images/head4.png");
                    } else if (loadUrl.contains("yx")) {
                        localData = getActivity().getApplicationContext().getAssets().open("images/head3.png");
                    } else {
                        localData = getActivity().getApplicationContext().getAssets().open("images/head1.png");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                webResourceResponse = new WebResourceResponse("image/png", "utf-8", localData);
            } else {
                // The default WebViewClient implementation returns null, which lets the WebView
                // fetch the resource itself.
                webResourceResponse = super.shouldInterceptRequest(view, request);
            }
            return webResourceResponse;

        }

        /**
         * Overload taking a plain string with the same substitution as the one above; it also logs
         * every requested URL.
         */
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, final String url) {
            Log.d("TAG", "url----:" + url);
            WebResourceResponse webResourceResponse = null;
            InputStream localData = null;
            String imageUrl = "http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png";
            if (imageUrl.equals(url)) {
                try {
                    if (loadUrl.contains("rank")) {
                        localData = getActivity().getApplicationContext().getAssets().open("images/head2.png");
                    } else if (loadUrl.contains("yy")) {
                        localData = getActivity().getApplicationContext().getAssets().open("images/head4.png");
                    } else if (loadUrl.contains("yx")) {
                        localData = getActivity().getApplicationContext().getAssets().open("images/head3.png");
                    } else {
                        localData = getActivity().getApplicationContext().getAssets().open("images/head1.png");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                webResourceResponse = new WebResourceResponse("image/png", "utf-8", localData);
            } else {
                webResourceResponse = super.shouldInterceptRequest(view, url);
            }
            return webResourceResponse;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Recorded before the decision, so even a blocked address becomes the loadUrl used for
            // later image substitution.
            loadUrl = url;
            // Returning true cancels navigation to any URL containing this address; false lets the
            // WebView load the URL itself.
            if (url.contains("https://3g.scw98.com/app/index.php")){
                return true;
            }
            return false;
        }
    }

    public class MyWebViewChromeClient extends WebChromeClient {

        public MyWebViewChromeClient() {
            super();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }


        /**
         * Every alert, whatever its message, shows the same toast and is confirmed. Returning true
         * tells the WebView the alert is handled, so no dialog appears.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            Toast.makeText(getActivity(), "请先登陆", Toast.LENGTH_SHORT).show();
            result.confirm();
            return true;
        }
    }
}
