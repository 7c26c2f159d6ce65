/*
 * Shows a web page in a WebView, taking the starting URL and a title from the launching Intent's
 * extras. loadData configures the WebView and loads that URL. Tapping the title row opens a dialog
 * whose four entries each swap webUrl for a fixed chart URL, reload the WebView and set the title
 * text. MyWebViewClient hides the WebView behind a loading view while a page loads and, once it
 * finishes, injects script that hides parts of the page. Both nested clients reach the activity's
 * binding through the reference passed to their constructors.
 */
package com.quatatia.kaw.wzjzn.xiaomi.yinyuetai;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jbuye.uyei.ksgxkkk.R;
import com.quatatia.kaw.wzjzn.databinding.FragmentWebViewHomeLoadingBottomBinding;
import com.quatatia.kaw.wzjzn.ui.base.BaseActivity;

import zuo.biao.library.util.LogUtil;

public class YinYueTaiActivity extends BaseActivity {
	/**output log
	 */
	private static final String TAG = "FindFragment";
	private View mView;

	private Dialog mDialog;
	private static final String URL_SSQ="https://m.500.com/datachart/ssq";
	private static final String URL_DLT="https://m.500.com/datachart/dlt";
	private static final String URL_FC3D="https://m.500.com/datachart/sd";
	private static final String URL_PL3="https://m.500.com/datachart/pls";

	/**instance the view
	 * @return that is the instance.
	 */
	public static YinYueTaiActivity getInstance() {

		return new YinYueTaiActivity();
	}
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		webUrl = getIntent().getStringExtra("webUrl");
		articleTitle = getIntent().getStringExtra("article_title");
		// binding is assigned before super.onCreate, so it already exists if the base class calls
		// initAttrs or loadData during its own onCreate.
		binding = DataBindingUtil.setContentView(this, R.layout.fragment_web_view_home_loading_bottom);
		super.onCreate(savedInstanceState);
	}
	FragmentWebViewHomeLoadingBottomBinding binding;
	String webUrl;
	private String articleTitle;
	private void initWebView() {

		WebViewClient webViewClient = new MyWebViewClient(this);
		binding.webView.setWebViewClient(webViewClient);
		binding.webView.setWebChromeClient(new MyWebViewChromeClient(this));
		// JavaScript must stay on for the script injected in onPageFinished to run.
		binding.webView.getSettings().setJavaScriptEnabled(true);
		binding.webView.setHorizontalScrollBarEnabled(false);//水平不显示
		binding.webView.setVerticalScrollBarEnabled(true);

	}
	/**
	 * mDialog is null until showTypeDialog runs; this is only called from listeners that
	 * showTypeDialog attaches after assigning it.
	 */
	final void dialogDismiss( ) {
		if (mDialog.isShowing()){
			mDialog.dismiss();
		}
	}
	//选择彩种
	final void showTypeDialog( ) {
		View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_type_select,
				null);
		// A new Dialog is built on every call and replaces the field, so dialogDismiss acts on the
		// newest one.
		mDialog = new Dialog(this);
		mDialog.setContentView(dialogView);

		TextView tv_type_ssq = dialogView.findViewById(R.id.tv_type_ssq);

		TextView tv_type_dlt = dialogView.findViewById(R.id.tv_type_dlt);

		TextView tv_type_fcsd = dialogView.findViewById(R.id.tv_type_fcsd);

		TextView tv_type_pl3 = dialogView.findViewById(R.id.tv_type_pl3);


			// All four entries follow the same order: dismiss, store the URL in webUrl, load it,
			// then set the title. Tapping tv_type_dlt, for example, loads URL_DLT and shows
			// R.string.dlt.
			tv_type_ssq.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogDismiss();
					webUrl=URL_SSQ;
					binding.webView.loadUrl(webUrl);
					binding.tvTitleName.setText(getString(R.string.ssq));
				}
			});
			tv_type_dlt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogDismiss();
					webUrl=URL_DLT;
					binding.webView.loadUrl(webUrl);
					binding.tvTitleName.setText(getString(R.string.dlt));
				}
			});
			tv_type_fcsd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogDismiss();
					webUrl=URL_FC3D;
					binding.webView.loadUrl(webUrl);
					binding.tvTitleName.setText(getString(R.string.fc3d));
				}
			});
			tv_type_pl3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogDismiss();
					webUrl=URL_PL3;
					binding.webView.loadUrl(webUrl);
					binding.tvTitleName.setText(getString(R.string.pl3));
				}
			});

		if (!mDialog.isShowing()){
			mDialog.show();
		}
	}

	@Override
	public void initViews(Bundle savedInstanceState) {

	}

	@Override
	public void initAttrs() {
		binding.llTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTypeDialog();
			}
		});

	}

	@Override
	public void loadData() {
		// initWebView runs before the first loadUrl so the custom clients and JavaScript are in
		// place for the first page.
		initWebView();
		binding.webView.loadUrl(webUrl);
		binding.tvTitle.setText(articleTitle);
	}

	public static class MyWebViewChromeClient extends WebChromeClient {
		final YinYueTaiActivity activity;

		public MyWebViewChromeClient(YinYueTaiActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}
	}

	public static class MyWebViewClient extends WebViewClient {
		final YinYueTaiActivity activity;

		public MyWebViewClient(YinYueTaiActivity activity) {
			super();
			this.activity = activity;
		}

		@Override
		public void onReceivedError(WebView webView, int errorCode, String description, String failUrl) {

		}

		@Override
		public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
			// cancel aborts a load whose certificate check fails rather than proceeding with it.
			sslErrorHandler.cancel();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView web, String url) {
			LogUtil.d("test", "url:" + url);
			// Returning false lets the WebView follow every link itself; the URL is only logged.
			return false;
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);


		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// The first injected loadUrl below defines hideOther and the second calls it, so the
			// definition must come first. Each statement hides the first match of one class or id;
			// if an element is absent, its property access throws and the statements after it are
			// skipped.
			super.onPageFinished(view, url);

			//注入js，隐藏页面的页头、页脚等多余元素
			view.loadUrl("javascript:"+
					"function hideOther() {" +
					"document.getElementsByTagName('body')[0].innerHTML;"+
							"document.getElementsByClassName('footer')[0].style.display='none';"+
							"document.getElementsByClassName('download-box')[0].style.display='none';"+
							"document.getElementsByClassName('order-box')[0].style.display='none';"+
							"document.getElementsByClassName('subtopbar_wrapper subtopbar_wrapper1')[0].style.display='none';"+
							"document.getElementById('global-bottom').style.display='none';"+
							"document.getElementsByClassName('header')[0].style.display='none';"+
							"}");

			// 调用hideOther()函数
			view.loadUrl("javascript:hideOther();");

			//稍后显示网页并隐藏加载视图
			new Handler().postDelayed(new Runnable() {
				// The Handler belongs to the thread running onPageFinished, so after 100 ms this
				// runs there and undoes what onPageStarted hid.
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
			// Every new load, including those started from the type dialog, hides the WebView
			// behind the loading view until onPageFinished reveals it.
			activity.binding.loadView.setVisibility(View.VISIBLE);
			activity.binding.webView.setVisibility(View.GONE);
		}
	}

}
