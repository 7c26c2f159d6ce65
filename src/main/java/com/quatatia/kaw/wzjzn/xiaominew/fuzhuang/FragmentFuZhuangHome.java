/*
 * Hosts one WebView page. getInstance(url, title) stores the page through setUrl, and onCreate
 * reads it back from the kept values. loadData shows the loading view, configures the WebView and
 * loads webUrl. The radio group in initViews switches between two fixed pages. MyWebViewClient
 * keeps loadUrl set to the latest navigation, hides the WebView on login or register pages while
 * they load, and stops links containing "ac=pub". When a page finishes it injects a script that
 * hides page elements, then shows the WebView again. It also answers one fixed image URL with a
 * bundled asset chosen from substrings of loadUrl.
 */
package com.quatatia.kaw.wzjzn.xiaominew.fuzhuang;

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

public class FragmentFuZhuangHome extends BaseFragment {
    private static final String TAG = "FindFragment";

    private static final String URL_BF = "http://m.sporttery.cn/wap/fb_livescore.html";
    private static final String URL_KJZC = "http://m.sporttery.cn/wap/fb_lottery.html";
    private static final String URL_NBA = "https://live.m.500.com/home/lq/jclq/cur?render=local";
    private static final String URL_KJ = "http://m.zhcw.com/kaijiang/index.jsp";
    private static final String URL_KJ_PLCAE = "http://m.zhcw.com/kaijiang/place_list.jsp?id=7";
    private static final String URL_SZCP = "http://www.sporttery.cn/wap/sz/";
    private static final String URL_FC3D = "https://m.500.com/datachart/ssq";
    private static final String URL_DLT = "https://m.500.com/datachart/dlt";
    private static final String URL_SSQ = "https://m.500.com/datachart/ssq";
    private static final String URL_PL3 = "https://m.500.com/datachart/ssq";

    /**
     * URL of the latest requested page, updated on first load, on radio changes and on each link
     * the client sees; the image interception picks its asset from substrings of it.
     */
    String loadUrl;
    FragmentWebViewHomeLoadingBottomBinding binding;
    private View mView;
    private Dialog mDialog;
    /**
     * Start page, set by the factory or restored in onCreate; the radio group overwrites it.
     */
    String webUrl;
    private String nameTitle;


    private void dialogDismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    public static FragmentFuZhuangHome getInstance() {
        return new FragmentFuZhuangHome();
    }


    /**
     * The URL and title are kept in the arguments Bundle too, so a recreated fragment loads the
     * same page.
     */
    public static FragmentFuZhuangHome getInstance(String url, String title) {
        FragmentFuZhuangHome fragment = new FragmentFuZhuangHome();
        fragment.setUrl(url, title);
        return fragment;
    }


    private void initWebView() {

        MyWebViewClient client = new MyWebViewClient();
        binding.webView.setWebViewClient(client);
        binding.webView.setWebChromeClient(new MyWebViewChromeClient());

        // JavaScript must be on for the hideOther script that onPageFinished injects.
        binding.webView.getSettings().setJavaScriptEnabled(true);//设置能够解析Javascript
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//设置允许JS弹窗
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page still load some http subresources.
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);  //L以上允许加载混合内容
        }
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //其他细节操作
        binding.webView.getSettings().setLoadWithOverviewMode(true);  //缩放至屏幕的大小
        binding.webView.setHorizontalScrollBarEnabled(false);

        binding.webView.getSettings().setUseWideViewPort(true); // 自适应网页
        binding.webView.setVerticalScrollBarEnabled(true); //显示垂直滚动条

        binding.webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only ACTION_DOWN is handled; with no history the method returns false, so the
                // back key passes on to the activity.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
                        binding.webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

    }

    // 拦截标题栏的点击事件
    @Override
    public void initAttrs() {
        // Setting a listener, even an empty one, makes the title bar clickable, so taps on it do
        // not fall through to views underneath.
        binding.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void setUrl(String url, String title) {
        this.webUrl = url;
        this.nameTitle = title;
        keepPage(url, title);
    }


    public class MyWebViewClient extends WebViewClient {


        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The WebView stays hidden until onPageFinished has queued its hiding script and sets
            // it visible again.
            if (url.contains("action=login") || url.contains("mod=register")) {
                binding.webView.setVisibility(View.GONE);
            }
        }


        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse webResourceResponse;
            if ("http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png".equals(request.getUrl().toString())) {
                InputStream imageInputStream = null;
                try {
                    // Checks run in order, so a URL containing both "rank" and "yy" gets
                    // head2.png. If opening the asset throws, the stack trace is printed and the
                    // response is built with a null stream.
                    if (loadUrl.contains("rank")) {
                        imageInputStream = getActivity().getApplicationContext().getAssets().open("images/head2.png");
                    } else if (loadUrl.contains("yy")) {
                        imageInputStream = getActivity().getApplicationContext().getAssets().open("images/head4.png");
                    } else if (loadUrl.contains("yx")) {
                        imageInputStream = getActivity().getApplicationContext().getAssets().open("images/head3.png");
                    } else {
                        imageInputStream = getActivity().getApplicationContext().getAssets().open("images/head1.png");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                webResourceResponse = new WebResourceResponse("image/png", "utf-8", imageInputStream);
            } else {
                webResourceResponse = super.shouldInterceptRequest(view, request);
            }
            return webResourceResponse;
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            Log.d("TAG", "url----:" + url);
            WebResourceResponse webResourceResponse;
            if ("http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png".equals(url)) {
                InputStream imageInputStream = null;
                try {
                    // Same asset choice as the request overload, for WebView versions that only
                    // call this one.
                    if (loadUrl.contains("rank")) {
                        imageInputStream = getActivity().getApplicationContext().getAssets().open("images/head2.png");
                    } else if (loadUrl.contains("yy")) {
                        imageInputStream = getActivity().getApplicationContext().getAssets().open("images/head4.png");
                    } else if (loadUrl.contains("yx")) {
                        imageInputStream = getActivity().getApplicationContext().getAssets().open("images/head3.png");
                    } else {
                        imageInputStream = getActivity().getApplicationContext().getAssets().open("images/head1.png");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                webResourceResponse = new WebResourceResponse("image/png", "utf-8", imageInputStream);
            } else {
                webResourceResponse = super.shouldInterceptRequest(view, url);
            }
            return webResourceResponse;
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);


            // The login page hides the first 'logo' element and "ac=pub" pages hide the first
            // 'weui-cells__title'. Every other page hides the first 'footer' and 'register-icon'.
            String hideScript;
            if (url.contains("action=login")) {
                hideScript = "javascript:function hideOther() {document.getElementsByTagName" +
                        "('body')[0].innerHTML;document.getElementsByClassName" +
                        "('logo')[0].style.display='none';}";
            } else if (url.contains("ac=pub")) {
                hideScript = "javascript:function hideOther() {document.getElementsByTagName" +
                        "('body')[0].innerHTML;document.getElementsByClassName" +
                        "('weui-cells__title')[0].style.display='none';}";
            } else {
                hideScript =
                        "javascript:function hideOther() {document.getElementsByTagName" +
                                "('body')[0].innerHTML;document.getElementsByClassName" +
                                "('footer')[0].style.display='none';document.getElementsByClassName" +
                                "('register-icon')[0]" +
                                ".style.display='none';}";

            }
            // The first call only defines hideOther and the second runs it, so the order must
            // stay.
            view.loadUrl(hideScript);
            view.loadUrl("javascript:hideOther();");
            // Undoes the hiding from onPageStarted and removes the loading view shown in loadData
            // or shouldOverrideUrlLoading.
            binding.webView.setVisibility(View.VISIBLE);
            binding.loadView.setVisibility(View.GONE);
            disMissDialog();
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true for "ac=pub" stops the navigation and leaves the loading view
            // untouched. Returning false lets the WebView load the URL itself after the loading
            // view is shown.
            loadUrl = url;
            if (url.contains("ac=pub")) {
                return true;
            }
            binding.loadView.setVisibility(View.VISIBLE);
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the request, so that page does not load.
            handler.cancel();
        }
    }

    public class MyWebViewChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Every page alert becomes this toast. Returning true keeps the page's own alert
            // dialog from showing; the confirm lets the page script carry on.
            Toast.makeText(getActivity(), "请先登陆", Toast.LENGTH_SHORT).show();
            result.confirm();
            return true;
        }
    }

    @Override
    public void initViews(Bundle state) {
        binding.rgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing rb_1 loads URL_KJ and any other id loads URL_KJ_PLCAE; loadUrl is
                // updated so the image interception matches the new page.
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
    public void loadData() {
        binding.loadView.setVisibility(View.VISIBLE);
        // Client and settings are applied before the first loadUrl, so the first page already goes
        // through them.
        initWebView();
        binding.webView.loadUrl(webUrl);
        binding.tvTitle.setText("首页");
        binding.tvTitle.setVisibility(View.GONE);
        loadUrl = webUrl;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webUrl = keptUrl();
        nameTitle = keptTitle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes are not applied
        // against a container.
        mView = inflater.inflate(R.layout.fragment_web_view_home_loading_bottom, null);
        binding = FragmentWebViewHomeLoadingBottomBinding.bind(mView);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


}
