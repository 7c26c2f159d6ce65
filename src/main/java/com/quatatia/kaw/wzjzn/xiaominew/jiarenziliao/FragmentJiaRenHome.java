/*
 * Shows a web page in a WebView and keeps link clicks and one image under the fragment's control.
 * loadData sets up the WebView and loads webUrl, while the radio group in initViews switches
 * between two fixed pages. Every page load and link click records its URL in loadUrl.
 * MyWebViewClient reads loadUrl to choose a local image that replaces one remote image, and it
 * sends most clicked links to JiaRenResultActivity instead of opening them in place. When a page
 * finishes, the client hides the page footer with injected script and swaps the loading view for
 * the WebView.
 */
package com.quatatia.kaw.wzjzn.xiaominew.jiarenziliao;

import android.app.Dialog;
import android.content.Intent;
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

public class FragmentJiaRenHome extends BaseFragment {

    /**
     * Assigned in onCreateView, and every other method reaches its views through it, so none of
     * them may run before the view is created.
     */
    FragmentWebViewHomeLoadingBottomBinding binding;


    private String nameTitle;

    /**
     * The page that loadData and the radio group load; onCreate overwrites it with the value read
     * back from keptUrl().
     */
    String webUrl;

    /**
     * The URL most recently loaded or clicked; the image replacement in shouldInterceptRequest
     * chooses its asset by the substrings in this value.
     */
    String loadUrl;

    private Dialog mDialog;
    private View mView;
    private static final String TAG = "FindFragment";



    private static final String URL_BF = "http://m.sporttery.cn/wap/fb_livescore.html";  //最新比分
    private static final String URL_KJZC = "http://m.sporttery.cn/wap/fb_lottery.html"; //开奖
    private static final String URL_SSQ = "https://m.500.com/datachart/ssq"; //双色球
    private static final String URL_PL3 = "https://m.500.com/datachart/ssq"; //排3
    private static final String URL_FC3D = "https://m.500.com/datachart/ssq"; //福彩3D
    private static final String URL_DLT = "https://m.500.com/datachart/dlt"; //大乐透
    private static final String URL_SZCP = "http://www.sporttery.cn/wap/sz/"; //竞彩
    private static final String URL_NBA = "https://live.m.500.com/home/lq/jclq/cur?render=local"; //NBA
    /**
     * URL_KJ and URL_KJ_PLCAE are the two pages the radio group in initViews switches between.
     */
    private static final String URL_KJ = "http://m.zhcw.com/kaijiang/index.jsp";    //开奖
    private static final String URL_KJ_PLCAE = "http://m.zhcw.com/kaijiang/place_list.jsp?id=7";    //开奖


    /**
     * Unlike the two-argument version, this sets no URL, so webUrl depends only on what onCreate
     * reads back.
     */
    public static FragmentJiaRenHome getInstance(){
        return new FragmentJiaRenHome();
    }
    /**
     * Both values are kept in the arguments too, so a recreated fragment loads the same page.
     */
    public static FragmentJiaRenHome getInstance(String url,String nameTitle){
        FragmentJiaRenHome fragmentHome=new FragmentJiaRenHome();
        fragmentHome.setUrl(url,nameTitle);
        return fragmentHome;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root the layout's own params are not resolved against a parent; the fragment
        // manager attaches the returned view itself.
        mView = inflater.inflate( R.layout.fragment_web_view_home_loading_bottom, null);
        binding =  FragmentWebViewHomeLoadingBottomBinding.bind(mView);
        return mView;
    }

    @Override
    public void loadData() {
        // The loading view stays up until onPageFinished hides it.
        binding.loadView.setVisibility(View.VISIBLE);

        // Clients and settings must be in place before the first loadUrl, or the first page would
        // miss the interception and the footer hiding.
        initWebView();
        binding.webView.loadUrl(webUrl );
        binding.tvTitle.setText("首页");
        binding.tvTitle.setVisibility(View.GONE);
        // Sync loadUrl with the start page so the image replacement matches the page actually
        // shown.
        loadUrl = webUrl;
    }

    private void initWebView() {
        MyWebViewClient client = new MyWebViewClient();
        binding.webView.setWebViewClient(client);
        binding.webView.setWebChromeClient(new MyWebViewChromeClient());

        
        // JavaScript must stay on, because onPageFinished injects its footer-hiding script through
        // javascript: URLs.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setDatabaseEnabled(true);

        // https 页面可加载 http 图片等资源，http 脚本不加载
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // The mode setter only exists from API 21, hence the version check.
            binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        binding.webView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        //缩放操作
        binding.webView.setHorizontalScrollBarEnabled(false); //禁止水平滚动
        // Together with overview mode, the wide viewport makes a page sized for desktop fit the
        // screen width.
        binding.webView.getSettings().setUseWideViewPort(true); //使用宽视口
        binding.webView.setVerticalScrollBarEnabled(true);

        binding.webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a Back key-down with history is consumed; otherwise false lets the activity
                // handle Back, and key-up events always pass through.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (binding.webView.canGoBack()) {
                            binding.webView.goBack();//返回上个页面
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
                return false;
            }
        });
    }



    public class MyWebViewClient extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Recorded even when the link opens in another activity, so later image replacement
            // follows the clicked URL.
            loadUrl=url;
            // Links that do not contain this address open in JiaRenResultActivity with the fixed
            // title "详细". Returning true means the WebView never navigates itself, so a matching
            // link neither loads here nor opens elsewhere.
            if(!url.contains("https://3g.scw98.com/app/index.php")){
                Intent intent=new Intent(getActivity(),JiaRenResultActivity.class);
                intent.putExtra("webUrl",url);
                intent.putExtra("article_title","详细");
                startActivity(intent);
            }

            return true;
        }


        @Nullable
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            InputStream in = null;
            WebResourceResponse response=null;
            // Only this exact image URL is replaced; any other request goes to default handling.
            if("http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png".equals(request.getUrl().toString())){

                try {
                    // The checks run in order, so a loadUrl containing both "rank" and "yx" gets
                    // head2.png, and one matching none of them gets head1.png.
                    if(loadUrl.contains("rank")){
                        in = getActivity().getApplicationContext().getAssets().open("images/head2.png");
                    }else if(loadUrl.contains("yy")){
                        in = getActivity().getApplicationContext().getAssets().open("images/head4.png");
                    }else if(loadUrl.contains("yx")){
                        in = getActivity().getApplicationContext().getAssets().open("images/head3.png");
                    }else {
                        in = getActivity().getApplicationContext().getAssets().open("images/head1.png");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //用本地图片替换远程图片
                response = new WebResourceResponse("image/png", "utf-8", in);
            }else{
                // The default implementation returns null, which lets the WebView fetch the
                // resource normally.
                response = super.shouldInterceptRequest(view, request);
            }
            return response;

        }

        /**
         * Older string-based overload used below API 21; it applies the same image choice and also
         * logs each requested URL.
         */
        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            InputStream in = null;
            WebResourceResponse response=null;
            Log.d("TAG","url----:"+url);
            if("http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png".equals(url)){
                try {
                    if(loadUrl.contains("rank")){
                        in = getActivity().getApplicationContext().getAssets().open("images/head2.png");
                    }else if(loadUrl.contains("yy")){
                        in = getActivity().getApplicationContext().getAssets().open("images/head4.png");
                    }else if(loadUrl.contains("yx")){
                        in = getActivity().getApplicationContext().getAssets().open("images/head3.png");
                    }else{
                        in = getActivity().getApplicationContext().getAssets().open("images/head1.png");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                //用本地图片替换远程图片
                response = new WebResourceResponse("image/png", "utf-8", in);
            }else{
                response = super.shouldInterceptRequest(view, url);
            }

            return response;

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling means any certificate error stops that load.
            handler.cancel();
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
            // Defines hideOther in the page, then calls it on the next line; it hides the first
            // element with class footer. If the page has no such element, the script throws inside
            // the page and nothing is hidden.
            view.loadUrl("javascript:function hideOther() {" +
                    "document.getElementsByTagName('body')[0].innerHTML;" +
                    "document.getElementsByClassName('footer')[0].style.display='none';"+
                    "}");

            view.loadUrl("javascript:hideOther();");

            // Runs after every finished page, including those loaded by the radio group, so the
            // loading view stays hidden from then on.
            binding.webView.setVisibility(View.VISIBLE);
            binding.loadView.setVisibility(View.GONE);
            disMissDialog();
        }

    }
    public class MyWebViewChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Each JavaScript alert becomes a toast with fixed text whatever its message;
            // confirming lets the page script continue, and returning true marks the alert as
            // handled.
            Toast.makeText(getActivity(), "请先登陆", Toast.LENGTH_SHORT).show();
            result.confirm();
            return true;
        }
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            super.onProgressChanged(view, newProgress);
        }
    }





    @Override
    public void initViews(Bundle savedInstanceState) {
        //设置监听事件
        binding.rgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_1 loads URL_KJ and any other checked id loads the place list; loadUrl is
                // updated afterward so image replacement follows the switch.
                if(checkedId==R.id.rb_1){
                    webUrl = URL_KJ;
                    binding.webView.loadUrl(webUrl);
                }else{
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



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {

        super.onResume();
    }







    /**
     * Stores the values in the fields and also passes them to keepPage, so onCreate can read them
     * back.
     */
    private void setUrl(String url,String title){
        this.webUrl=url;
        this.nameTitle=title;
        keepPage(url, title);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView and loadData, so the values read back here are the
        // ones loadData uses.
        webUrl = keptUrl();
        nameTitle = keptTitle();
    }

    @JavascriptInterface
    public void back(){
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    private void dialogDismiss() {
        if(mDialog.isShowing()){
            mDialog.dismiss();
        }
    }
}
