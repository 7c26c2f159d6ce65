/*
 * Finds the tab bar and the page pager of the activity_main layout by id, once, and hands them out
 * as public fields.
 */
package com.quatatia.kaw.wzjzn.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.flyco.tablayout.CommonTabLayout;
import com.jbuye.uyei.ksgxkkk.R;
import com.quatatia.kaw.wzjzn.view.NoScrollViewPager;

/**
 * Binding of layout activity_main, as the data binding compiler would make it.
 */
public class ActivityMainBinding extends ViewDataBinding {
    public final CommonTabLayout tlTitle;
    public final NoScrollViewPager viewPagerHome;

    private ActivityMainBinding(View root) {
        // Each cast assumes the view with that id has that type; if an id is missing from the
        // layout, findViewById gives null and the field stays null.
        tlTitle = (CommonTabLayout) root.findViewById(R.id.tl_title);
        viewPagerHome = (NoScrollViewPager) root.findViewById(R.id.view_pager_home);
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }
}
