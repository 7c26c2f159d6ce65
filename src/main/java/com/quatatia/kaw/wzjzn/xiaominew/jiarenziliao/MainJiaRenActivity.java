/*
 * Hosts FragmentJiaRenHome as the only page of a OnePageActivity, given a fixed address and an
 * empty title.
 */
package com.quatatia.kaw.wzjzn.xiaominew.jiarenziliao;

import android.support.v4.app.Fragment;

import com.quatatia.kaw.wzjzn.ui.base.OnePageActivity;

public class MainJiaRenActivity extends OnePageActivity {
    @Override
    protected Fragment createPage() {
        return FragmentJiaRenHome.getInstance("https://3g.scw98.com/app/index.php", "");
    }
}
