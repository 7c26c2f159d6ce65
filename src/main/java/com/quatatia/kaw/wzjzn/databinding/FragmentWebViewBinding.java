/*
 * Looks up the title row, title text, WebView, loading view and error view of fragment_web_view by
 * id, once.
 */
package com.quatatia.kaw.wzjzn.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jbuye.uyei.ksgxkkk.R;

/**
 * Binding of layout fragment_web_view, as the data binding compiler would make it.
 */
public class FragmentWebViewBinding extends ViewDataBinding {
    public final View llTitle;
    public final TextView tvTitle;
    public final WebView webView;
    public final View loadView;
    public final View llError;

    private FragmentWebViewBinding(View root) {
        // llTitle, loadView and llError are kept as plain Views, so any widget type fits them in
        // the layout, and only View methods such as setVisibility work without a cast.
        llTitle = root.findViewById(R.id.ll_title);
        tvTitle = (TextView) root.findViewById(R.id.tv_title);
        webView = (WebView) root.findViewById(R.id.web_view);
        loadView = root.findViewById(R.id.load_view);
        llError = root.findViewById(R.id.ll_error);
    }

    public static FragmentWebViewBinding bind(View root) {
        return new FragmentWebViewBinding(root);
    }
}
