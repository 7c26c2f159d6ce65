/*
 * Shows one web page in a WebView and changes how that page behaves while it loads and runs.
 * getInstance(url, title) hands the page to setUrl, which passes it to keepPage; onCreate reads it
 * back through keptUrl and keptTitle. onCreateView creates the binding, and loadData then
 * configures the WebView and loads webUrl behind a loading view. MyWebViewClient hides that
 * loading view after each page finishes, hides one element on a matching page, and serves one
 * image request from app assets. The shared loadUrl field tracks the page the user is on, and it
 * decides which asset is served.
 */
package com.quatatia.kaw.wzjzn.xiaominew.pingei;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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

/**
 * @describe 用于发现的Fragment
 */

public class FragmentPiGeiHome extends BaseFragment {

    private static final String TAG = "FindFragment";

    private Dialog mDialog;

    private static final String URL_NBA = "https://live.m.500.com/home/lq/jclq/cur?render=local";
    private static final String URL_BF = "http://m.sporttery.cn/wap/fb_livescore.html";
    private static final String URL_KJZC = "http://m.sporttery.cn/wap/fb_lottery.html";
    private static final String URL_SZCP = "http://www.sporttery.cn/wap/sz/";
    private static final String URL_FC3D = "https://m.500.com/datachart/ssq";
    private static final String URL_PL3 = "https://m.500.com/datachart/ssq";
    private static final String URL_SSQ = "https://m.500.com/datachart/ssq";
    private static final String URL_DLT = "https://m.500.com/datachart/dlt";

    private static final String URL_KJ = "http://m.zhcw.com/kaijiang/index.jsp";

    private static final String URL_KJ_PLCAE = "http://m.zhcw.com/kaijiang/place_list.jsp?id=7";

    /**
     * Created in onCreateView from the inflated layout. initViews, initAttrs, loadData and the
     * client callbacks all read it, so they must run after onCreateView.
     */
    FragmentWebViewHomeLoadingBottomBinding binding;

    private View mView;

    /**
     * Page to show. It is set by setUrl, restored in onCreate from keptUrl, and replaced by one of
     * the two fixed pages when the radio group changes.
     */
    String webUrl;

    private String nameTitle;

    /**
     * URL of the page most recently loaded or navigated to. The image interception tests it for
     * "rank", "yy" or "yx".
     */
    String loadUrl;

    /**
     * Checks isShowing first so that a dialog which is already hidden is not dismissed a second
     * time.
     */
    private void dialogDismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public static FragmentPiGeiHome getInstance() {
        return new FragmentPiGeiHome();
    }

    /**
     * Stores the url and title before the fragment is attached, so onCreate can read them back
     * through keptUrl and keptTitle.
     */
    public static FragmentPiGeiHome getInstance(String url, String urlTitle) {
        FragmentPiGeiHome fragment = new FragmentPiGeiHome();
        fragment.setUrl(url, urlTitle);
        return fragment;
    }

    /**
     * 初始化webView
     */
    @SuppressWarnings("deprecation")
    private void initWebView() {
        binding.webView.setWebViewClient(new MyWebViewClient());
        binding.webView.setWebChromeClient(new MyWebViewChromeClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);//设置支持JS
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);// 设置插件支持
        binding.webView.getSettings().setDomStorageEnabled(true);//DON存储API是否可用，默认情况下为false
        binding.webView.getSettings().setDatabaseEnabled(true);//数据开启保存
        // setMixedContentMode only exists from API 21, so older devices keep the WebView default
        // for mixed content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置布局算法
        binding.webView.getSettings().setLoadWithOverviewMode(true);//特别设置，不加不允许缩放
        binding.webView.setHorizontalScrollBarEnabled(false);//不要水平滚动条
        binding.webView.getSettings().setUseWideViewPort(true);////将图片调整到适合webView的大小
        binding.webView.setVerticalScrollBarEnabled(true);
        // BACK is consumed only on key-down while the WebView has history to go back to. Key-up
        // events and BACK on the first page return false, so the event continues on to the host
        // activity.
        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            //设置返回键，不然按返回键直接返回原生app
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
                    binding.webView.goBack();
                    return true;
                }
                return false;
            }
        });
    }


    private void setUrl(String url, String name) {
        webUrl = url;
        nameTitle = name;
        keepPage(url, name);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // rb_1 loads URL_KJ, and any other checked id loads URL_KJ_PLCAE. loadUrl is kept in step
        // so the image interception sees the newly chosen page.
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
    public void initAttrs() {
        binding.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    /**
     * 加载网络数据
     */
    @Override
    public void loadData() {
        // The loading view is shown first, and MyWebViewClient.onPageFinished hides it.
        // initWebView must run before loadUrl so that the clients and settings already apply to
        // the first page.
        binding.loadView.setVisibility(View.VISIBLE);

        initWebView();
        binding.webView.loadUrl(webUrl);

        binding.tvTitle.setText("首页");
        binding.tvTitle.setVisibility(View.GONE);


        // Sets loadUrl to the starting page, so image requests made before any link is followed
        // pick their asset by this URL.
        loadUrl = webUrl;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @JavascriptInterface
    public void back() {
        // getActivity() returns null once the fragment is detached, so nothing is posted to the UI
        // thread in that case.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {//核心在于运行在主线程才能刷新UI
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the values that setUrl handed to keepPage. Whatever keptUrl returns is what
        // loadData later loads.
        webUrl = keptUrl();
        nameTitle = keptTitle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the layout_* attributes of the root view
        // are not applied.
        mView = inflater.inflate(R.layout.fragment_web_view_home_loading_bottom, null);
        binding = FragmentWebViewHomeLoadingBottomBinding.bind(mView);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public class MyWebViewChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        /**
         * Any JS alert is replaced by a fixed login toast, and its message is ignored.
         * result.confirm() releases the page's blocked alert() call, and returning true tells the
         * WebView the alert was handled here.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            Toast.makeText(getActivity(), "请先登陆", Toast.LENGTH_SHORT).show();
            result.confirm();
            return true;
        }
    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // On the matching page, the first loadUrl defines hideOther, which hides the first
            // element with class main-content. The second loadUrl calls it.
            if (url.contains("pgive.com/m/4?type=2")) {
                view.loadUrl("javascript:function hideOther() {" +
                        "document.getElementsByTagName('body')[0].innerHTML;" +
                        "document.getElementsByClassName('main-content')[0].style.display='none';" +

                        "}");
                view.loadUrl("javascript:hideOther();");
            }


            // The swap happens 300 ms after the script is sent. A matching page was hidden in
            // onPageStarted, so it reappears only after this delay. new Handler() binds to the
            // calling thread's looper, which is the UI thread for WebViewClient callbacks.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.webView.setVisibility(View.VISIBLE);
                    binding.loadView.setVisibility(View.GONE);
                }
            }, 300);
            disMissDialog();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Keeps the matching page hidden while it loads, until the delayed swap in
            // onPageFinished shows it again.
            if (url.contains("pgive.com/m/4?type=2")) {
                binding.webView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the request, so pages with invalid certificates are not shown.
            handler.cancel(); // 证书无效时不加载
        }

        @Override
        @Nullable
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            WebResourceResponse response = null;
            // Only this one image URL is replaced. The asset is chosen from loadUrl, tested in
            // order: "rank" gives head2, then "yy" gives head4, then "yx" gives head3, and
            // anything else gives head1. A URL containing both "rank" and "yx" therefore gets
            // head2. If open throws, the trace is printed and the response is built with a null
            // stream.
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
                //创建一个新的WebResourceResponse对象作为拦截后的返回值
                response = new WebResourceResponse("image/png", "utf-8", localCopy);
            } else {
                // For every other request the base class returns null, so the WebView loads the
                // resource from the network as usual.
                response = super.shouldInterceptRequest(view, request);
            }
            return response;
        }

        /**
         * String overload with the same replacement rule, used by older WebViews. It also logs
         * every URL it receives.
         */
        @Override
        @Nullable
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            Log.d("TAG", "url----:" + url);

            WebResourceResponse response;
            if ("http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png".equals(url)) {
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
                //创建一个新的WebResourceResponse对象作为拦截后的返回值
                response = new WebResourceResponse("image/png", "utf-8", localCopy);
            } else {
                response = super.shouldInterceptRequest(view, url);
            }
            return response;
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Every link target is recorded in loadUrl first. URLs containing the index.php
            // address return true, so the WebView does not load them. Any other link returns false
            // and loads normally, with the loading view shown until onPageFinished hides it.
            boolean flag = false;
            loadUrl = url;

            if (url.contains("https://3g.scw98.com/app/index.php")) {
                flag = true;
            } else {
                flag = false;
                binding.loadView.setVisibility(View.VISIBLE);
            }

            return flag;
        }
    }
}
