/*
 * Shows one web page in a WebView and lets a radio group switch between two fixed pages. The first
 * page comes from the "webUrl" intent extra. The nested WebViewClient hides the view and shows the
 * progress dialog when a navigation starts. When the page finishes, it injects a script that hides
 * header and footer elements, shows the view again and dismisses the dialog. Requests that
 * ADFilterTool flags get an empty response, and the chrome client turns each JavaScript alert into
 * a toast.
 */
package com.quatatia.kaw.wzjzn.xiaominew.guoxue;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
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
import com.quatatia.kaw.wzjzn.databinding.FragmentWebViewHomeTitlebarBinding;
import com.quatatia.kaw.wzjzn.ui.base.BaseActivity;
import com.quatatia.kaw.wzjzn.utils.ADFilterTool;

public class GuoXueResultActivity extends BaseActivity {

    /**
     * Assigned in onCreate before super.onCreate, so any overridden hook that runs during it
     * already finds it set; both nested clients reach the WebView through it.
     */
    FragmentWebViewHomeTitlebarBinding binding;

    private Dialog mDialog;
    private View mView;
    private static final String TAG = "FindFragment";


    public static GuoXueResultActivity getInstance() {
        return new GuoXueResultActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void dialogDismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Must run before the first loadUrl, so that the first page also gets the hide script, the
     * dialog handling and the ad filter. Wide viewport together with overview mode scales the page
     * to the screen width.
     */
    private void initWebView() {
        MyWebViewClient client = new MyWebViewClient(this);
        binding.webView.setWebViewClient(client);
        binding.webView.setWebChromeClient(new MyWebViewChromeClient(this));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.setVerticalScrollBarEnabled(true);
        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                boolean flag = false;
                // Only a key-down of the back key is consumed, and only while the page has
                // history; otherwise returning false lets the activity handle back and close.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (binding.webView.canGoBack()) {
                            binding.webView.goBack();
                            flag = true;
                        }
                    }
                }
                return flag;
            }
        });
    }

    private static final String URL_KJ = "http://m.zhcw.com/kaijiang/index.jsp";//开奖
    private static final String URL_KJ_PLCAE = "http://m.zhcw.com/kaijiang/place_list.jsp?id=7";
    private static final String URL_KJZC = "http://m.sporttery.cn/wap/fb_lottery.html";//竟彩足球
    private static final String URL_BF = "http://m.sporttery.cn/wap/fb_livescore.html";//竟彩足球


    private static final String URL_SZCP = "http://www.sporttery.cn/wap/sz/";
    private static final String URL_PL3 = "https://m.500.com/datachart/ssq";//排列三
    private static final String URL_FC3D = "https://m.500.com/datachart/ssq";//福彩3D
    private static final String URL_SSQ = "https://m.500.com/datachart/ssq";//双色球
    private static final String URL_DLT = "https://m.500.com/datachart/dlt";//大乐透
    private static final String URL_NBA = "https://live.m.500.com/home/lq/jclq/cur?render=local";


    /**
     * Starts as the intent extra (null if it is absent) and is then replaced by whichever fixed
     * page the radio group picks.
     */
    String webUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before the layout is set, because loadData loads whatever this holds.
        webUrl = getIntent().getStringExtra("webUrl");
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_web_view_home_titlebar);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.rgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any checked id other than rb_1 loads the place list, including -1 when the group
                // is cleared.
                if (checkedId == R.id.rb_1) {
                    webUrl = URL_KJ;
                    binding.webView.loadUrl(webUrl);
                } else {
                    webUrl = URL_KJ_PLCAE;
                    binding.webView.loadUrl(webUrl);
                }
            }
        });
    }

    @Override
    public void initAttrs() {

        binding.tvTitle.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        // The dialog opened here stays up until onPageFinished dismisses it.
        showDialog();
        initWebView();
        binding.webView.loadUrl(webUrl);
        binding.tvTitle.setTitle("详细");
    }

    /**
     * Holds the activity only as the Context for the toast.
     */
    public static class MyWebViewChromeClient extends WebChromeClient {
        public MyWebViewChromeClient(GuoXueResultActivity activity) {
            this.activity = activity;
        }

        final GuoXueResultActivity activity;

        @Override
        public void onProgressChanged(WebView webview, int newProgress) {
            super.onProgressChanged(webview, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message,
                                 JsResult jsResult) {
            // The page's alert text is ignored and a fixed toast is shown instead. Confirming the
            // result and returning true marks the alert as handled, so no native dialog appears
            // and the page script goes on.
            Toast.makeText(activity,"请先登陆",Toast.LENGTH_SHORT).show();
            jsResult.confirm();
            return true;
        }
    }

    public static class MyWebViewClient extends WebViewClient {

        final GuoXueResultActivity activity;

        public MyWebViewClient(GuoXueResultActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true for a URL containing "da/gogx.htm" stops that navigation with no
            // dialog shown. For other URLs the view is hidden and the dialog shown, and returning
            // false lets the WebView load the URL itself.
            if (url.contains("da/gogx.htm")) {
                return true;
            } else {
                activity.showDialog();
                activity.binding.webView.setVisibility(View.GONE);
                return false;
            }
        }

        @Override
        public void onLoadResource(WebView webView, String url) {
            super.onLoadResource(webView, url);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            String hideScript = "javascript:function hideOther() {" + "document.getElementsByTagName('body')[0].innerHTML;document.getElementsByClassName('gxmheader')[0].style.display='none';document.getElementsByClassName('gxmfooter')[0].style.display='none';document.getElementsByClassName('gxmf')[0].style.display='none';" + "}";
            if (url.contains("login")) {
                hideScript = "javascript:function hideOther() {" + "document.getElementsByTagName('body')[0].innerHTML;document.getElementsByClassName('navbar-brand')[0].style.display='none';document.getElementsByClassName('text-center copyright')[0].style.display='none';document.getElementsByTagName('p')[0].style.display='none';" + "}";
            }
            // The function is defined in one load and called in the next, so the call has to come
            // second or hideOther will not exist yet.
            webView.loadUrl(hideScript);

            webView.loadUrl("javascript:hideOther();");
            // Undoes the GONE set in shouldOverrideUrlLoading, so the page only shows once the
            // hide script has been sent.
            activity.binding.webView.setVisibility(View.VISIBLE);
            activity.disMissDialog();
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of going on with it.
            handler.cancel();
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Nullable
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (ADFilterTool.hasAd(activity, url)) {
                // A response with null mime type, encoding and data hands the WebView no content
                // for that resource, so it is not fetched from the network.
                return new WebResourceResponse(null, null, null);
            }
            return super.shouldInterceptRequest(view, url);
        }

        /**
         * Older overload, used below API 21, where the request-based one above is not available.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            String lowerUrl = url.toLowerCase();
            if (ADFilterTool.hasAd(activity, lowerUrl)) {
                return new WebResourceResponse(null, null, null);
            }
            return super.shouldInterceptRequest(view, lowerUrl);
        }
    }
}
