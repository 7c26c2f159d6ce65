/*
 * Looks up the views of fragment_web_view_home_loading_bottom by id; FragmentITdzHome binds its
 * inflated layout to it and then drives the web page, title text, radio group and loading view
 * through these fields.
 */
package com.quatatia.kaw.wzjzn.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jbuye.uyei.ksgxkkk.R;

/**
 * Binding of layout fragment_web_view_home_loading_bottom, as the data binding compiler would make it.
 */
public class FragmentWebViewHomeLoadingBottomBinding extends ViewDataBinding {
    public final View llTitle;
    public final TextView tvTitle;
    public final TextView tvTitleName;
    public final RadioGroup rgTitle;
    public final WebView webView;
    public final View loadView;

    private FragmentWebViewHomeLoadingBottomBinding(View root) {
        llTitle = root.findViewById(R.id.ll_title);
        tvTitle = (TextView) root.findViewById(R.id.tv_title);
        tvTitleName = (TextView) root.findViewById(R.id.tv_title_name);
        // FragmentITdzHome hides this group in initViews, so its channel pages show no radio
        // buttons.
        rgTitle = (RadioGroup) root.findViewById(R.id.rg_title);
        webView = (WebView) root.findViewById(R.id.web_view);
        // Visible while the page loads; FragmentITdzHome hides it from onPageFinished.
        loadView = root.findViewById(R.id.load_view);
    }

    public static FragmentWebViewHomeLoadingBottomBinding bind(View root) {
        return new FragmentWebViewHomeLoadingBottomBinding(root);
    }
}
