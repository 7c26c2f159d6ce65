/*
 * Gives activities a fixed start-up order and one shared loading dialog: onCreate runs the three
 * abstract hooks in turn, while showDialog and disMissDialog share a single ProgressDialog.
 */
package com.quatatia.kaw.wzjzn.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.jbuye.uyei.ksgxkkk.R;

/**
 * Subclasses set their content and binding before calling super.onCreate, which then runs
 * initViews, initAttrs and loadData in that order.
 */
public abstract class BaseActivity extends Activity {
    /**
     * Created on the first showDialog call and kept for the life of the activity.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews(savedInstanceState);
        initAttrs();
        loadData();
    }

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void initAttrs();

    public abstract void loadData();

    public void showDialog() {
        // Building it only once means repeated calls show the same dialog again instead of
        // stacking new ones.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.loading));
        }
        loadingDialog.show();
    }

    public void disMissDialog() {
        // Dismissing only a dialog that is showing makes a call before showDialog, or a second
        // call in a row, do nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
