/*
 * Hosts FragmentMatiHome as the only page of a OnePageActivity, given a fixed address and an empty
 * title.
 */
package com.quatatia.kaw.wzjzn.xiaominew.matishinei;

import android.support.v4.app.Fragment;

import com.quatatia.kaw.wzjzn.ui.base.OnePageActivity;

public class MainMatiActivity extends OnePageActivity {
    @Override
    protected Fragment createPage() {
        return FragmentMatiHome.getInstance("http://m.zhcw.com/kaijiang/index.jsp", "");
    }
}
