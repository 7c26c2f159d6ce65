/*
 * Hosts FragmentWBMeiYi as the single page of a OnePageActivity.
 */
package com.quatatia.kaw.wzjzn.xiaomi.meiyisc;

import android.support.v4.app.Fragment;

import com.quatatia.kaw.wzjzn.ui.base.OnePageActivity;

public class MainMeiYiActivity extends OnePageActivity {
    @Override
    protected Fragment createPage() {
        return FragmentWBMeiYi.getInstance();
    }
}
