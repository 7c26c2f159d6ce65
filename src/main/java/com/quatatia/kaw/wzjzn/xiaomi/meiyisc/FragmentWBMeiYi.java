/*
 * A fragment that shows a fixed mobile site in a WebView, with a loading view and a dialog over it
 * until each page finishes. loadData shows the dialog, configures the WebView and sets the
 * address. onResume loads that address when a network is available and shows the error layout
 * otherwise. The nested WebViewClient sends every navigation through loadUrl, goes back on links
 * that carry a name= marker, and on each page finish injects script that hides many of the page's
 * own blocks before the WebView is shown. The key listener lets back move through WebView history
 * before the host sees the key.
 */
package com.quatatia.kaw.wzjzn.xiaomi.meiyisc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jbuye.uyei.ksgxkkk.R;
import com.quatatia.kaw.wzjzn.MirkoApplication;
import com.quatatia.kaw.wzjzn.databinding.FragmentWebViewBinding;
import com.quatatia.kaw.wzjzn.ui.base.BaseFragment;
import com.quatatia.kaw.wzjzn.utils.ThreadPool;

public class FragmentWBMeiYi extends BaseFragment {

    /**
     * Bound in onCreateView from the inflated view; every later method and both nested clients use
     * it.
     */
    FragmentWebViewBinding binding;
    private String webUrl;
    private Dialog mDialog;
    private static final String TAG = "FindFragment";
    private View mView;
    private static final String URL_XIN_ZUO_HOME = "https://m.9shouzhuan.com/mobile/subject.html";
    private static final String URL_KJ_PLCAE = "http://m.zhcw.com/kaijiang/place_list.jsp?id=7";
    private static final String URL_KJ = "http://m.zhcw.com/kaijiang/index.jsp";


    private void dialogDismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public static FragmentWBMeiYi getInstance() {
        return new FragmentWBMeiYi();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and then bound to that view, so binding and mView refer to
        // the same tree.
        mView = inflater.inflate(R.layout.fragment_web_view, null);

        binding = FragmentWebViewBinding.bind(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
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
    public void loadData() {
        // The dialog is closed by disMissDialog in onPageFinished, 100 ms after a page finishes.
        showDialog();

        initWebView();

        // Only stored here; onResume does the loading, and it does so again on every resume while
        // a network is up.
        webUrl = "http://www.sunus123.com/mobile/";

        binding.tvTitle.setVisibility(View.GONE);
    }

    private void initWebView() {
        MyWebViewClient webViewClient = new MyWebViewClient(this);
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(new MyWebViewChromeClient(this));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled for the injected hideOther script; script-opened windows are
        // allowed too.
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The database and app-cache paths both use the application's external cache directory.
        binding.webView.getSettings().setDatabasePath(MirkoApplication.instance.getExternalCacheDir().getPath());
        binding.webView.getSettings().setAppCachePath(MirkoApplication.instance.getExternalCacheDir().getPath());
        binding.webView.getSettings().setAppCacheEnabled(true);
        // The single-column layout, overview mode and wide viewport together fit the page to the
        // screen width.
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.webView.getSettings().setLoadWithOverviewMode(true);

        binding.webView.setHorizontalScrollBarEnabled(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.setVerticalScrollBarEnabled(true);

        // Back steps through WebView history first, once per press (on key down); returning false
        // leaves the key to the host once there is no history.
        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_DOWN means the matching ACTION_UP does not step back a
                // second time.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }


    public static class MyWebViewClient extends WebViewClient {
        final FragmentWBMeiYi fragment;

        public MyWebViewClient(FragmentWBMeiYi fragment) {
            this.fragment = fragment;
        }

        /**
         * Returns true in every case, so the WebView never loads a URL by itself: a null URL is
         * dropped, a marker URL may go back, and any other URL is loaded again through loadUrl.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            if (url != null) {
                if (url.contains("www.sports.com?name=")) {
                    try {
                        // Everything after the last '=' is taken, e.g. "…?name=42" gives "42"; a
                        // URL ending in "name=" gives "", and the navigation is then just dropped.
                        String pid = url.substring(url.lastIndexOf("=") + 1);
                        if (!pid.equals("")) {
                            ThreadPool.threadPool(() -> {
                            });
                            // Going back leaves the current page in place of the marker target.
                            view.goBack();
                        }
                    } catch (Exception e) {
                        // Any exception is only printed, and true is still returned.
                        e.printStackTrace();
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            } else {
                return true;
            }
        }


        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // As in the activity version, a certificate error cancels the load, so onPageFinished
            // never clears the loading view.
            sslErrorHandler.cancel();
        }


        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);

            // Each statement hides the first match of one class or id; if a page lacks one of
            // them, the script stops there and the blocks after it stay visible.
            view.loadUrl("javascript:function hideOther() {document.getElementsByClassName('logo-left')[0].style.display='none';" +
                    "document.getElementsByClassName('code-selector')[0].style.display='none';" +
                    "document.getElementsByClassName('search')[0].style.display='none';" +
                    "document.getElementsByClassName('ad1')[0].style.display='none';" +
                    "document.getElementsByClassName('ad-open')[0].style.display='none';" +
                    "document.getElementsByClassName('main bd-body-bg')[0].style.display='none';" +
                    "document.getElementsByClassName('minfooter')[0].style.display='none';" +
                    "document.getElementsByClassName('holiday-warm-kinds')[0].style.display='none';" +
                    "document.getElementsByClassName('share-mobile-product')[0].style.display='none';" +
                    "document.getElementsByClassName('main')[0].style.display='none';" +
                    "document.getElementsByClassName('mobile-footer')[0].style.display='none';" +
                    "document.getElementsByClassName('mobile-inner')[0].style.display='none';" +
                    "document.getElementById('mobile-header').style.display='none';}");

            view.loadUrl("javascript:hideOther();");

            // After 100 ms the WebView is shown, the loading view hidden and the dialog from
            // loadData dismissed, giving the script time to apply first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    fragment.binding.webView.setVisibility(View.VISIBLE);
                    fragment.binding.loadView.setVisibility(View.GONE);

                    fragment.disMissDialog();
                }
            }, 100);


        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Each listed app-scheme or address prefix is left out, so those URLs do not cover the
            // WebView with the loading view; only other URLs reach the else branch.
            if (url.startsWith("taobao://")) {

            } else if (url.startsWith("sinaweibo://")) {

            } else if (url.startsWith("baiduboxapp://")) {

            } else if (url.startsWith("hbtmall")) {

            } else if (url.startsWith("intent")) {

            } else if (url.startsWith("gaotu100")) {

            } else if (url.startsWith("maiwang")) {

            } else if (url.startsWith("jx://")) {

            } else if (url.startsWith("vnd.youtube")) {

            } else if (url.startsWith("youku")) {

            } else if (url.startsWith("ele:")) {

            } else if (url.startsWith("applewebdata://")) {

            } else if (url.startsWith("https://passport.panpan.com/")) {

            } else if (url.startsWith("weixin://")) {

            } else {
                // Covers the WebView until onPageFinished makes it visible again.
                fragment.binding.loadView.setVisibility(View.VISIBLE);
                fragment.binding.webView.setVisibility(View.GONE);
            }

        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            /** 发生了错误*/
        }

    }


    public static class MyWebViewChromeClient extends WebChromeClient {
        final FragmentWBMeiYi fragment;

        public MyWebViewChromeClient(FragmentWBMeiYi fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }


    }


    /**
     * Returns false for a null context or when there is no active network; otherwise it returns
     * whether the active network reports itself available.
     */
    public boolean isNetworkConnected(Context context) {

        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }

        return false;

    }


    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, so coming back with a connection reloads webUrl, while
        // coming back offline only shows the error layout and leaves the WebView as it was.
        if (isNetworkConnected(getActivity())) {
            binding.llError.setVisibility(View.GONE);
            binding.webView.loadUrl(webUrl);
        } else {
            binding.llError.setVisibility(View.VISIBLE);
        }
    }
}
