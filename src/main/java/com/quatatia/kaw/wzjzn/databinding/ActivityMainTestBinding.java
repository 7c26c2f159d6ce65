/*
 * Finds the tab bar and pager of the activity_main_test layout by id; OnePageActivity builds it
 * through DataBindingUtil and then hides the tab bar.
 */
package com.quatatia.kaw.wzjzn.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.jbuye.uyei.ksgxkkk.R;
import com.quatatia.kaw.wzjzn.view.NoScrollViewPager;

/**
 * Binding of layout activity_main_test, as the data binding compiler would make it.
 */
public class ActivityMainTestBinding extends ViewDataBinding {
    public final CommonTabLayout tlTitle;
    public final NoScrollViewPager viewPagerHome;

    private ActivityMainTestBinding(View root) {
        // The ids are the same as in activity_main, so code that looks up R.id.view_pager_home
        // works on either layout.
        tlTitle = (CommonTabLayout) root.findViewById(R.id.tl_title);
        viewPagerHome = (NoScrollViewPager) root.findViewById(R.id.view_pager_home);
    }

    public static ActivityMainTestBinding bind(View root) {
        return new ActivityMainTestBinding(root);
    }
}
