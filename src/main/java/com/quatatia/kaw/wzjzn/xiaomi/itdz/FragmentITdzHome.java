/*
 * Loads one channel's web page into the loading_bottom layout and keeps its address and title in
 * the fragment arguments, so a fragment rebuilt by the system gets them back. getInstance stores
 * them through setUrl, onCreate reads them again from the arguments, and once the view exists
 * BaseFragment runs initViews and then loadData, which wire the WebView client, enable JavaScript,
 * load the address and show the title. Subclasses override articleIntent to choose a different
 * detail screen for tapped links.
 */
package com.quatatia.kaw.wzjzn.xiaomi.itdz;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jbuye.uyei.ksgxkkk.R;
import com.quatatia.kaw.wzjzn.databinding.FragmentWebViewHomeLoadingBottomBinding;
import com.quatatia.kaw.wzjzn.ui.base.BaseFragment;

/**
 * One channel page. A link tapped in it opens the article screen instead of loading here.
 */
public class FragmentITdzHome extends BaseFragment {

    /**
     * Set in onCreateView; null until the view exists.
     */
    FragmentWebViewHomeLoadingBottomBinding binding;
    /**
     * Left package-visible; tests in the same package read it to replay page events.
     */
    String webUrl;
    String nameTitle;

    public static FragmentITdzHome getInstance(String url, String nameTitle) {
        FragmentITdzHome fragment = new FragmentITdzHome();
        fragment.setUrl(url, nameTitle);
        return fragment;
    }

    /**
     * Sets the fields for use straight away and also writes them to the arguments, which are what
     * survive recreation.
     */
    protected void setUrl(String url, String nameTitle) {
        this.webUrl = url;
        this.nameTitle = nameTitle;
        keepPage(url, nameTitle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the fields from the arguments, so after recreation the page loads the same
        // address; with no arguments both become null.
        webUrl = keptUrl();
        nameTitle = keptTitle();
    }

    /**
     * The screen a tapped link opens.
     */
    protected Intent articleIntent(String url) {
        // article_title carries the channel's title, not the linked page's: a link tapped on the
        // 手机 channel opens with the title 手机.
        Intent intent = new Intent(getActivity(), ItdzOpenActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("article_title", nameTitle);
        return intent;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root layout params written in the XML are not applied.
        View view = inflater.inflate(R.layout.fragment_web_view_home_loading_bottom, null);
        binding = FragmentWebViewHomeLoadingBottomBinding.bind(view);
        return view;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.rgTitle.setVisibility(View.GONE);
    }

    @Override
    public void initAttrs() {
    }

    @Override
    public void loadData() {
        // Every navigation the page starts is passed to articleIntent and opens a new screen;
        // returning true stops the WebView loading it here, so this WebView only ever shows the
        // channel page.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                startActivity(articleIntent(url));
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Since links never load here, the page that finishes is the channel page, and the
                // loading view is hidden for good.
                binding.loadView.setVisibility(View.GONE);
            }
        });
        // Enabled before loadUrl so that the first page's scripts run.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(webUrl);
        binding.tvTitle.setText(nameTitle);
    }
}
