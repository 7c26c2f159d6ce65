/*
 * Shows one web page inside a WebView, with a loading view covering it while the page loads; the
 * page address and title arrive as intent extras. onCreate reads the extras and sets the bound
 * layout. loadData configures the WebView, starts loading the address and sets the title text. The
 * nested WebViewClient swaps the loading view and the WebView as each page starts and finishes,
 * and on finish it injects script that hides the page's own header and bottom bars. Both nested
 * clients keep a reference to the activity so they can reach its binding.
 */
package com.quatatia.kaw.wzjzn.xiaomi.itdz;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jbuye.uyei.ksgxkkk.R;
import com.quatatia.kaw.wzjzn.databinding.FragmentWebViewHomeLoadingBottomBinding;
import com.quatatia.kaw.wzjzn.ui.base.BaseActivity;

public class ItdzOpenActivity extends BaseActivity {

    /**
     * Assigned in onCreate; the nested clients reach the views through this field, so it must be
     * set before any page loads.
     */
    FragmentWebViewHomeLoadingBottomBinding binding;
    private String webUrl;
    private String articleTitle;
    private Dialog mDialog;
    private static final String TAG = "FindFragment";
    private View mView;
    private static final String URL_SSQ = "https://m.500.com/datachart/ssq";
    private static final String URL_DLT = "https://m.500.com/datachart/dlt";
    private static final String URL_FC3D = "https://m.500.com/datachart/ssq";
    private static final String URL_PL3 = "https://m.500.com/datachart/ssq";


    private void dialogDismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public static ItdzOpenActivity getInstance() {
        return new ItdzOpenActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Either extra is null when the intent lacks it; loadData passes both on without checking.
        webUrl = getIntent().getStringExtra("webUrl");
        articleTitle = getIntent().getStringExtra("article_title");

        // The binding is created before super.onCreate, so it already exists by the time the base
        // class runs its own setup.
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_web_view_home_loading_bottom);

        super.onCreate(savedInstanceState);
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
        // The clients and JavaScript have to be set up before loadUrl, or the first page's start
        // and finish callbacks would not reach MyWebViewClient.
        initWebView();
        binding.webView.loadUrl(webUrl);
        binding.tvTitle.setText(articleTitle);
    }

    private void initWebView() {
        MyWebViewClient webViewClient = new MyWebViewClient(this);
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(new MyWebViewChromeClient(this));
        // JavaScript must be on for the hideOther script injected in onPageFinished to run.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.setVerticalScrollBarEnabled(true);
    }



    /**
     * A static class holding an explicit activity reference, rather than an inner class, so the
     * link to the activity is visible in its one field.
     */
    public static class MyWebViewClient extends WebViewClient {
        final ItdzOpenActivity activity;

        public MyWebViewClient(ItdzOpenActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView itself follow every link in place, so each new page
            // passes through onPageStarted and onPageFinished again.
            return false;
        }


        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling stops a page with a certificate error, so it never finishes and the
            // loading view set in onPageStarted stays up.
            sslErrorHandler.cancel();

        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);

            // Hide the page's header, download button, feedback and bottom bars
            view.loadUrl("javascript:function hideOther() {document.getElementsByTagName('body')[0].innerHTML;document.getElementsByClassName('header headerDetail')[0].style.display='none';document.getElementsByClassName('download-btn')[0].style.display='none';document.getElementsByClassName('IT-feedback')[0].style.display='none';document.getElementsByClassName('bottom-box ng-scope')[0].style.display='none';document.getElementById('global-bottom').style.display='none';document.getElementsByClassName('header')[0].style.display='none';}");
            // A second javascript: load runs the function defined by the previous one; the
            // definition has to come first.
            view.loadUrl("javascript:hideOther();");

            // The 100 ms delay gives the hiding script time to apply before the WebView is shown,
            // so the hidden bars are not seen briefly.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.binding.webView.setVisibility(View.VISIBLE);
                    activity.binding.loadView.setVisibility(View.GONE);

                }
            }, 100);

        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Reverses the swap made in onPageFinished, so each navigation shows the loading view
            // until that page finishes.
            activity.binding.loadView.setVisibility(View.VISIBLE);
            activity.binding.webView.setVisibility(View.GONE);
            //显示loading状态！
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            /** 发生了错误*/
        }

    }


    public static class MyWebViewChromeClient extends WebChromeClient {
        final ItdzOpenActivity activity;

        public MyWebViewChromeClient(ItdzOpenActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }


    }


}
