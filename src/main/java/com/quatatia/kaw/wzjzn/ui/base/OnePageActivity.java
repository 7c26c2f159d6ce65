/*
 * Each subclass supplies only createPage; onCreate sets the activity_main_test layout, places that
 * one fragment in a single-entry HomePagerAdapter and hides the tab bar.
 */
package com.quatatia.kaw.wzjzn.ui.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jbuye.uyei.ksgxkkk.R;
import com.quatatia.kaw.wzjzn.adapter.HomePagerAdapter;
import com.quatatia.kaw.wzjzn.databinding.ActivityMainTestBinding;

import java.util.Collections;

/**
 * Hosts one page in the pager of activity_main_test, with the tab bar hidden.
 */
public abstract class OnePageActivity extends FragmentActivity {

    /**
     * Called once per onCreate; the fragment returned becomes the pager's only page, at position
     * 0.
     */
    protected abstract Fragment createPage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainTestBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main_test);
        // The one-element titles array holds a null title, which never shows because the tab bar
        // is hidden.
        binding.viewPagerHome.setAdapter(new HomePagerAdapter(getSupportFragmentManager(),
                Collections.singletonList(createPage()), new String[1]));
        binding.tlTitle.setVisibility(View.GONE);
    }
}
