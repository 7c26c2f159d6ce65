package com.quatatia.kaw.wzjzn.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jbuye.uyei.ksgxkkk.R;

/**
 * Once the view exists (subclasses pass onViewCreated on to super), initViews, initAttrs and
 * loadData run in that order.
 */
public abstract class BaseFragment extends Fragment {
    private ProgressDialog loadingDialog;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs each time a view is created, so after a back-stack return the hooks run again
        // on the new view.
        initViews(savedInstanceState);
        initAttrs();
        loadData();
    }

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void initAttrs();

    public abstract void loadData();

    /**
     * Keeps a page's address and title in the arguments, so a fragment that the system recreates
     * (after a rotation or process death) gets them back from keptUrl and keptTitle.
     */
    protected void keepPage(String url, String title) {
        Bundle args = new Bundle();
        args.putString("webUrl", url);
        args.putString("nameTitle", title);
        // Replaces any earlier arguments. Call this before the fragment is added, as the
        // getInstance factories do.
        setArguments(args);
    }

    protected String keptUrl() {
        // Null when no arguments were set or the key is absent.
        return getArguments() == null ? null : getArguments().getString("webUrl");
    }

    protected String keptTitle() {
        return getArguments() == null ? null : getArguments().getString("nameTitle");
    }

    public void showDialog() {
        // Made with the host activity on first use, so the first call needs the fragment attached.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage(getString(R.string.loading));
        }
        loadingDialog.show();
    }

    public void disMissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
