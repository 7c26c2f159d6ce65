/*
 * Shows a web page in a WebView inside a fragment, starting from a URL and title given to
 * getInstance and restored in onCreate. loadData configures the WebView and loads that URL, and a
 * two-button radio group in the title bar switches between two fixed URLs. The nested
 * MyWebViewClient records each navigated URL in loadUrl and blocks one URL pattern. It also
 * replaces one remote image with a bundled asset chosen from loadUrl, and after each page hides
 * the footer and shows the WebView. The nested chrome client turns every JavaScript alert into a
 * fixed toast.
 */
package com.quatatia.kaw.wzjzn.xiaominew.feerk;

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

public class FragmentFeekrHome extends BaseFragment {
	/**output log
	 */
	private static final String TAG = "FindFragment";
	private View mView;

	private Dialog mDialog;
	private static final String URL_SSQ="https://m.500.com/datachart/ssq";
	private static final String URL_DLT="https://m.500.com/datachart/dlt";
	private static final String URL_FC3D="https://m.500.com/datachart/ssq";
	private static final String URL_PL3="https://m.500.com/datachart/ssq";
	private static final String URL_KJ="http://m.zhcw.com/kaijiang/index.jsp";
	private static final String URL_BF="http://m.sporttery.cn/wap/fb_livescore.html";
	private static final String URL_NBA="https://live.m.500.com/home/lq/jclq/cur?render=local";
	private static final String URL_KJZC="http://m.sporttery.cn/wap/fb_lottery.html";
	private static final String URL_SZCP="http://www.sporttery.cn/wap/sz/";
	private static final String URL_KJ_PLCAE="http://m.zhcw.com/kaijiang/place_list.jsp?id=7";
	/**instance the view
	 * @return that is the instance.
	 */
	public static FragmentFeekrHome getInstance() {

		return new FragmentFeekrHome();
	}

	/**
	 * The URL and title are kept in the fragment arguments too, so a recreated fragment loads the
	 * same page.
	 */
	public static FragmentFeekrHome getInstance(String url, String nameTitle) {
		FragmentFeekrHome fragmentHome = new FragmentFeekrHome();
		fragmentHome.setUrl(url,nameTitle);
		return fragmentHome;
	}

	private void setUrl(String url, String nameTitle) {
		// These fields are overwritten in onCreate by keptUrl and keptTitle, so what reaches
		// loadData is the kept value.
		this.webUrl=url;
		this.nameTitle=nameTitle;
		keepPage(url, nameTitle);
	}

	FragmentWebViewHomeLoadingBottomBinding binding;
	String webUrl;
	private String nameTitle;
	private void initWebView() {

		WebViewClient webViewClient = new MyWebViewClient(this);
		binding.webView.setWebViewClient(webViewClient);
		binding.webView.setWebChromeClient(new MyWebViewChromeClient(this));
		// JavaScript and DOM storage serve the loaded pages and the footer-hiding script injected
		// in onPageFinished.
		binding.webView.getSettings().setJavaScriptEnabled(true);
		binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		binding.webView.getSettings().setDomStorageEnabled(true);
		binding.webView.getSettings().setDatabaseEnabled(true);
		//HTTPS页面可加载HTTP图片等资源，HTTP脚本不加载
		if (Build.VERSION.SDK_INT >=
				Build.VERSION_CODES.LOLLIPOP) {
			// setMixedContentMode exists only from API 21, hence the version check around it.
			binding.webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}

		//适应屏幕，内容将自动缩放
		binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		binding.webView.getSettings().setLoadWithOverviewMode(true);

		binding.webView.setHorizontalScrollBarEnabled(false);//水平不显示
		binding.webView.getSettings().setUseWideViewPort(true);
		binding.webView.setVerticalScrollBarEnabled(true);
		//返回按钮点击事件
		binding.webView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the back key's down event is consumed, and only while the WebView has
				// history; otherwise returning false lets the key fall through to the normal back
				// handling of the hosting screen.
				if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
					if (binding.webView.canGoBack()) {
						binding.webView.goBack();
						return true;
					}
				}
				return false;
			}
		});

	}
	private void dialogDismiss( ) {
		if (mDialog.isShowing()){
			mDialog.dismiss();
		}
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		binding.rgTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				// rb_1 loads URL_KJ; any other checked id, including -1 when the group is cleared,
				// loads URL_KJ_PLCAE.
				if (checkedId==R.id.rb_1){
					webUrl=URL_KJ;
					binding.webView.loadUrl(webUrl);
				}else {
					webUrl=URL_KJ_PLCAE;
					binding.webView.loadUrl(webUrl);

				}
				// loadUrl follows the radio choice so the image replacement picks its asset for
				// the new page.
				loadUrl=webUrl;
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
	 * This holds the last URL passed to the client or chosen in the radio group.
	 * shouldInterceptRequest reads it to pick the replacement image, and it is null until loadData
	 * runs.
	 */
	String loadUrl;
	@Override
	public void loadData() {
		initWebView();
		binding.webView.loadUrl(webUrl);
		binding.tvTitle.setText("首页");
		binding.tvTitle.setVisibility(View.GONE);
		// loadUrl starts as the initial page so shouldInterceptRequest has a value to test before
		// any link is followed.
		loadUrl=webUrl;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// keptUrl and keptTitle overwrite what setUrl stored, so a fragment recreated by the
		// system without setUrl still gets the same page.
		webUrl = keptUrl();
		nameTitle = keptTitle();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.fragment_web_view_home_loading_bottom,
				null);
		// binding must be set here, since every later method reaches the views through it.
		binding=FragmentWebViewHomeLoadingBottomBinding.bind(mView);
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

	@JavascriptInterface
	public void back(){
		if(getActivity()!=null){
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
				}
			});
		}
	}

	public static class MyWebViewChromeClient extends WebChromeClient {
		final FragmentFeekrHome fragment;

		public MyWebViewChromeClient(FragmentFeekrHome fragment) {
			super();
			this.fragment = fragment;
		}

		@Override
		public boolean onJsAlert(WebView view, String url, String message, final android.webkit.JsResult result) {
			// Every alert shows the same fixed toast whatever its message. Confirming the result
			// and returning true marks the alert as handled, so the WebView shows no dialog of its
			// own and the page script continues.
			Toast.makeText(fragment.getActivity(),"请先登陆",Toast.LENGTH_SHORT).show();
			result.confirm();
			return true;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);

		}
	}

	public static class MyWebViewClient extends WebViewClient {
		final FragmentFeekrHome fragment;

		public MyWebViewClient(FragmentFeekrHome fragment) {
			super();
			this.fragment = fragment;
		}

		@Override
		public void onReceivedError(WebView webView, int errorCode, String description, String failUrl) {

		}

		@Override
		public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
			// cancel stops a load whose certificate check fails rather than continuing with it.
			sslErrorHandler.cancel();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView web, String url) {
			// Every navigated URL is recorded before the decision, even blocked ones. Returning
			// true for URLs containing that address means the WebView does not load them and
			// nothing here opens them; all other URLs load normally.
			fragment.loadUrl=url;
			return url.contains("https://3g.scw98.com/app/index.php");
		}

		//把指定图片替换为本地assets中的图片
		@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
		@Nullable
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
			// On API 21 and above the WebView calls this overload, and the String overload below
			// serves older versions; only the one exact image URL is replaced.
			WebResourceResponse response = null;
			if("http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png".equals(request.getUrl().toString())){
				InputStream is = null;
				try {

					// The asset is chosen by testing loadUrl in order. A loadUrl containing both
					// rank and yy gets head2.png, one containing only yx gets head3.png, and one
					// matching none gets head1.png.
					if (fragment.loadUrl.contains("rank")){
						is = fragment.getActivity().getApplicationContext()
								.getAssets().open("images/head2.png");
					}else if (fragment.loadUrl.contains("yy")){
						is = fragment.getActivity().getApplicationContext()
								.getAssets().open("images/head4.png");
					}else if (fragment.loadUrl.contains("yx")){
						is = fragment.getActivity().getApplicationContext()
								.getAssets().open("images/head3.png");
					}else{
						is = fragment.getActivity().getApplicationContext()
								.getAssets().open("images/head1.png");
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The WebView reads the replacement image from this stream, declared as image/png.
				response = new WebResourceResponse("image/png", "utf-8", is);
			}else{
				// Any other request falls back to the default, which returns null so the WebView
				// fetches it from the network.
				response = super.shouldInterceptRequest(view, request);
			}

			return response;
		}
		//把指定图片替换为本地assets中的图片
		@Nullable
		@Override
		public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
			// Same selection as the request overload above, keyed on the URL string; every
			// requested URL is also logged.
			WebResourceResponse response = null;
			Log.d("TAG","url----:"+url);
			if("http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png".equals(url)){
				InputStream is = null;
				try {

					if (fragment.loadUrl.contains("rank")){
						is = fragment.getActivity().getApplicationContext()
								.getAssets().open("images/head2.png");
					}else if (fragment.loadUrl.contains("yy")){
						is = fragment.getActivity().getApplicationContext()
								.getAssets().open("images/head4.png");
					}else if (fragment.loadUrl.contains("yx")){
						is = fragment.getActivity().getApplicationContext()
								.getAssets().open("images/head3.png");
					}else{
						is = fragment.getActivity().getApplicationContext()
								.getAssets().open("images/head1.png");
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				response = new WebResourceResponse("image/png", "utf-8", is);
			}else{
				response = super.shouldInterceptRequest(view, url);
			}

			return response;
		}
		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);


		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// The injected script below hides only the footer. If the page has no element of class
			// footer, the script throws, which affects nothing else here.
			super.onPageFinished(view, url);

			//注入js，隐藏页面的页脚
			view.loadUrl("javascript:"+
					"function hideOther() {" +
					"document.getElementsByTagName('body')[0].innerHTML;"+
					"document.getElementsByClassName('footer')[0].style.display='none';"+
					"}");

			// 调用hideOther()函数
			view.loadUrl("javascript:hideOther();");

			// The WebView is revealed at once with no delay. Since onPageStarted here does not
			// hide it again, later loads stay visible while they render.
			fragment.binding.webView.setVisibility(View.VISIBLE);
			fragment.binding.loadView.setVisibility(View.GONE);
			fragment.disMissDialog();
		}


		@Override
		public void onPageStarted(final WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);


		}
	}

}
