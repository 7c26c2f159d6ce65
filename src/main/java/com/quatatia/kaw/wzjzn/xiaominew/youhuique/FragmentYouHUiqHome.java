/*
 * Hosts a WebView that opens a page URL, shows a loading view until the page finishes, and swaps
 * one image request for a bundled asset picked from the page currently shown. The two nested
 * clients hold a reference to the fragment and read its binding and loadUrl field, so the
 * fragment, its clients and the radio-group listener all share that navigation state. getInstance
 * passes the URL and title through setUrl and keepPage before the fragment is attached, and
 * onCreate reads them back through keptUrl and keptTitle. The binding is set in onCreateView, and
 * loadData and initViews both need it.
 */
package com.quatatia.kaw.wzjzn.xiaominew.youhuique;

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

public class FragmentYouHUiqHome extends BaseFragment {
    private String nameTitle;
    private static final String TAG = "FindFragment";
    private static final String URL_KJ = "http://m.zhcw.com/kaijiang/index.jsp";
    private static final String URL_KJZC = "http://m.sporttery.cn/wap/fb_lottery.html";
    private static final String URL_KJ_PLCAE = "http://m.zhcw.com/kaijiang/place_list.jsp?id=7";
    private static final String URL_SSQ = "https://m.500.com/datachart/ssq";
    private static final String URL_FC3D = "https://m.500.com/datachart/ssq";
    private static final String URL_DLT = "https://m.500.com/datachart/dlt";
    private static final String URL_PL3 = "https://m.500.com/datachart/ssq";
    private static final String URL_NBA = "https://live.m.500.com/home/lq/jclq/cur?render=local";
    private static final String URL_SZCP = "http://www.sporttery.cn/wap/sz/";
    private static final String URL_BF = "http://m.sporttery.cn/wap/fb_livescore.html";
    private Dialog mDialog;
    private View mView;
    FragmentWebViewHomeLoadingBottomBinding binding;
    /**
     * webUrl is the page that loadData opens and the radio group replaces; loadUrl follows every
     * later navigation so the image substitution can choose an asset.
     */
    String webUrl,loadUrl;
    private void dialogDismiss(){
        if (mDialog.isShowing()){
            mDialog.dismiss();
        }
    }
    /**
     * This instance never calls setUrl, so webUrl comes only from what keptUrl returns in
     * onCreate.
     */
    public static FragmentYouHUiqHome getInstance(){
        return new FragmentYouHUiqHome();
    }
    /**
     * The URL and title are stored while the fragment is still unattached, so onCreate can read
     * them back through keptUrl and keptTitle.
     */
    public static FragmentYouHUiqHome getInstance(String webUrl,String name){
        FragmentYouHUiqHome home = new FragmentYouHUiqHome();
        home.setUrl(webUrl,name);
        return home;
    }


    /**
     * Both clients get this fragment, so their callbacks can reach binding and loadUrl. It must
     * run before the first loadUrl call, or that first page loads without these clients and
     * settings.
     */
    private void initWebView() {
        MyWebViewClient webViewClient = new MyWebViewClient(this);
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(new MyWebViewChromeClient(this));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);

        // setMixedContentMode exists only from API 21; compatibility mode lets an https page load
        // some http subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
// 设置自适应屏幕，两者合用
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.setHorizontalScrollBarEnabled(false);//是否显示滚动条
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.setVerticalScrollBarEnabled(true);
        // Back is consumed only while the WebView has history; returning false otherwise passes
        // the key on, so the host can handle it.
        binding.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
                        binding.webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }
    /**
     * Sets both fields and hands the same values to keepPage, which is what onCreate later reads
     * back.
     */
    private void setUrl(String webUrl,String nameTitle){
        this.webUrl = webUrl;
        this.nameTitle = nameTitle;
        keepPage(webUrl, nameTitle);
    }
    /**
     * Every JavaScript alert becomes a short toast with a fixed message instead of a dialog.
     */
    public static class MyWebViewChromeClient extends WebChromeClient {
        final  FragmentYouHUiqHome fragment;

        public MyWebViewChromeClient(FragmentYouHUiqHome fragmentYouHUiqHome) {
            super();
            this.fragment = fragmentYouHUiqHome;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Toast.makeText(fragment.getActivity(), "请先登陆", Toast.LENGTH_SHORT).show();
            // confirm releases the page's blocked alert call, and returning true tells WebView
            // that no dialog of its own is needed.
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }
    public static class MyWebViewClient extends WebViewClient {
        final FragmentYouHUiqHome fragment;
        public MyWebViewClient(FragmentYouHUiqHome fragmentYouHUiqHome) {
            super();
            this.fragment = fragmentYouHUiqHome;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        /**
         * The function definition is loaded before the call to it, so the second loadUrl finds
         * hideOther already defined.
         */
        @Override
        public void onPageFinished(WebView view, final String url) {
            super.onPageFinished(view, url);
            String hideScript = "javascript:function hideOther() {" +
                    "document.getElementsByTagName('body')[0].innerHTML;"+
                    "}";
            view.loadUrl(hideScript);
            view.loadUrl("javascript:hideOther();");
            // The page is shown and the loading view hidden only here, so the loading view stays
            // up until the first page finishes.
            fragment.binding.webView.setVisibility(View.VISIBLE);
            fragment.binding.loadView.setVisibility(View.GONE);
            fragment.disMissDialog();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel aborts the load whenever a certificate error is reported, so such a page is
            // not shown.
            handler.cancel();
        }


        /**
         * Only the one exact image URL is replaced. The asset is picked by substring tests on
         * loadUrl, checked in the order rank, yy, yx, with head1 as the fallback. For example, a
         * loadUrl containing both "rank" and "yy" gets head2, because rank is tested first. If
         * opening the asset throws, localCopy stays null and the response still wraps it.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse response = null;
            if ("http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png".equals(request.getUrl().toString())) {
                InputStream localCopy = null;
                try {
                    if (fragment.loadUrl.contains("rank")){
                        localCopy = fragment.getActivity().getApplicationContext().getAssets().open("images/head2.png");
                    }else if (fragment.loadUrl.contains("yy")){
                        localCopy = fragment.getActivity().getApplicationContext().getAssets().open("images/head4.png");
                    }else if (fragment.loadUrl.contains("yx")){
                        localCopy = fragment.getActivity().getApplicationContext().getAssets().open("images/head3.png");
                    }else {
                        localCopy = fragment.getActivity().getApplicationContext().getAssets().open("images/head1.png");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                response = new WebResourceResponse("image/png", "utf-8", localCopy);
            } else {
                response = super.shouldInterceptRequest(view, request);
            }
            return response;
        }

        /**
         * This is the older string overload with the same substitution, and it also logs each URL
         * it sees. The request-based overload's super call delegates to this method, so on newer
         * devices unmatched URLs are logged here as well.
         */
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            WebResourceResponse response = null;
            Log.d("TAG", "url----:" + url);
            if ("http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png".equals(url)) {
                InputStream localCopy = null;
                try {
                    if (fragment.loadUrl.contains("rank")){
                        localCopy = fragment.getActivity().getApplicationContext().getAssets().open("images/head2.png");
                    }else if (fragment.loadUrl.contains("yy")){
                        localCopy = fragment.getActivity().getApplicationContext().getAssets().open("images/head4.png");
                    }else if (fragment.loadUrl.contains("yx")){
                        localCopy = fragment.getActivity().getApplicationContext().getAssets().open("images/head3.png");
                    }else {
                        localCopy = fragment.getActivity().getApplicationContext().getAssets().open("images/head1.png");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                response = new WebResourceResponse("image/png", "utf-8", localCopy);
            } else {
                response = super.shouldInterceptRequest(view, url);
            }
            return response;
        }

        /**
         * Every navigation is recorded in loadUrl before the decision. Returning true, so WebView
         * does not load the page, happens only for URLs containing that exact prefix; all others
         * load normally.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            fragment.loadUrl = url;
            return url.contains("https://3g.scw98.com/app/index.php");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These values replace whatever setUrl put in the fields, so the URL that is used is
        // whatever keptUrl returns.
        webUrl = keptUrl();
        nameTitle = keptTitle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the view is returned unattached and the
        // fragment machinery adds it to the container.
        mView = inflater.inflate(R.layout.fragment_web_view_home_loading_bottom,null);
        binding  = FragmentWebViewHomeLoadingBottomBinding.bind(mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @JavascriptInterface
    public void back(){
        // The null check matters because the bridge can be called after the fragment has left its
        // activity, when getActivity returns null.
        if (getActivity() != null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });

        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void loadData() {
        // The loading view is made visible before loading starts; onPageFinished later hides it.
        binding.loadView.setVisibility(View.VISIBLE);
        binding.webView.setVisibility(View.VISIBLE);
        initWebView();
        binding.webView.loadUrl(webUrl);
        // The title text is set to a fixed string and then hidden at once.
        binding.tvTitle.setText("首页");
        binding.tvTitle.setVisibility(View.GONE);
        // Seeds loadUrl for the asset checks. shouldOverrideUrlLoading and the radio group replace
        // it on later navigations, and the checks call contains on it, so it must not be null when
        // they run.
        loadUrl = webUrl;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // rb_1 loads URL_KJ; any other checked id, including the -1 that clearCheck reports, loads
        // URL_KJ_PLCAE.
        binding.rgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_1){
                    webUrl = URL_KJ;
                    binding.webView.loadUrl(webUrl);
                }else {
                    webUrl = URL_KJ_PLCAE;
                    binding.webView.loadUrl(webUrl);
                }
                // Updating loadUrl here keeps the image substitution in step with a page chosen
                // from the radio group, before any navigation callback fires.
                loadUrl = webUrl;
            }
        });
    }

    @Override
    public void initAttrs() {
        // The title bar's click listener has an empty body, so clicks on it do nothing.
        binding.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
