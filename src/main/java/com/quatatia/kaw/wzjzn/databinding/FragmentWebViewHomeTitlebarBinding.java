/*
 * Looks up the TitleBar, radio group and WebView of fragment_web_view_home_titlebar by id.
 */
package com.quatatia.kaw.wzjzn.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.jbuye.uyei.ksgxkkk.R;
import com.quatatia.kaw.wzjzn.view.TitleBar;

/**
 * Binding of layout fragment_web_view_home_titlebar, as the data binding compiler would make it.
 */
public class FragmentWebViewHomeTitlebarBinding extends ViewDataBinding {
    public final TitleBar tvTitle;
    public final RadioGroup rgTitle;
    public final WebView webView;

    private FragmentWebViewHomeTitlebarBinding(View root) {
        // tvTitle is a TitleBar rather than a TextView, so callers set its text with setTitle and
        // its back action with setOnLeftClickListener.
        tvTitle = (TitleBar) root.findViewById(R.id.tv_title);
        rgTitle = (RadioGroup) root.findViewById(R.id.rg_title);
        webView = (WebView) root.findViewById(R.id.web_view);
    }

    public static FragmentWebViewHomeTitlebarBinding bind(View root) {
        return new FragmentWebViewHomeTitlebarBinding(root);
    }
}
