/*
 * Builds four tab entries and four web fragments that all open the same address, then places the
 * fragments in a ViewPager with an instant scroller. Tab selections move the pager, but the tab
 * bar is hidden right after setup. The first back press shows a toast and starts a one-second
 * window on a pool thread. A second press inside that window sends the user to the home screen
 * without finishing the activity.
 */
package com.quatatia.kaw.wzjzn.xiaominew.ypyg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jbuye.uyei.ksgxkkk.R;
import com.quatatia.kaw.wzjzn.adapter.HomePagerAdapter;
import com.quatatia.kaw.wzjzn.databinding.ActivityMainTestBinding;
import com.quatatia.kaw.wzjzn.entity.TabEntity;
import com.quatatia.kaw.wzjzn.utils.ThreadPool;
import com.quatatia.kaw.wzjzn.view.ViewPagerScroller;

import java.util.ArrayList;
import java.util.List;

public class MainYpYgActivity extends FragmentActivity {

    /**
     * Sizes both title arrays and must be at least the length of mTitleIds, or the setup loop
     * writes past their end.
     */
    private static final int PAGE_SIZE = 4;

    private Context mContext;

    ActivityMainTestBinding binding;

    private HomePagerAdapter adapter;

    private String[] mTitles = new String[PAGE_SIZE];

    private String[] mTitleSel = new String[PAGE_SIZE];

    private List<Fragment> mFragments = new ArrayList<>();

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    private String[] mTitleIds = new String[]{"首页","美妆", "生活", "专题"};

private int[] mTitleSlectIds = new int[]{R.string.home_bar_title_one, R.string.home_bar_title_ph,
        R.string.home_bar_title_youx, R.string.home_bar_title_yy};

    /**
     * Parallel to mIconSelectIds and mTitleIds; index i holds tab i's icon.
     */
    private int[] mIconUnselectIds = new int[]{
            R.mipmap.home_bar_12, R.mipmap.home_bar_22,
            R.mipmap.home_bar_32, R.mipmap.home_bar_52};

    private int[] mIconSelectIds = new int[]{
            R.mipmap.home_bar_12_sel, R.mipmap.home_bar_22_sel,
            R.mipmap.home_bar_32_sel, R.mipmap.home_bar_52_sel};


    /**
     * Written by the pool thread and read on the UI thread, hence volatile; 0 means no recent back
     * press.
     */
    volatile int exitTimer = 0;

    private void doExit() {
        if (exitTimer == 0) {
            Toast.makeText(this, "再按一次退出APP", Toast.LENGTH_SHORT).show();
            ThreadPool.threadPool(new Runnable() {
                @Override
                public void run() {
                    // The loop runs once: the counter becomes 1, the thread sleeps 1000 ms, and
                    // then the counter resets to 0. A second press within that second takes the
                    // else branch. An interrupt shortens the wait, but the counter is still reset.
                    for (int i = 0; i < 1; i++) {
                        exitTimer++;
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                    }
                    exitTimer = 0;
                }
            });
        } else {
            MainYpYgActivity.onBackPressed(this);
        }
    }

    private void initViewPager() {
        // Four fragments with the same address and an empty name, one per tab.
        mFragments.add(FragmentYpYgHome.getInstance("https://www.1p1g.com/", ""));
        mFragments.add(FragmentYpYgHome.getInstance("https://www.1p1g.com/", ""));
        mFragments.add(FragmentYpYgHome.getInstance("https://www.1p1g.com/", ""));
        mFragments.add(FragmentYpYgHome.getInstance("https://www.1p1g.com/", ""));
        mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitleIds.length; i++) {
            mTitles[i] = mTitleIds[i];
            mTitleSel[i] = mTitleIds[i];
            mTabEntities.add(new TabEntity(
                    mTitleSel[i], mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        binding.tlTitle.setTabData(mTabEntities);
        binding.tlTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPagerHome.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // A duration of 0 makes page changes jump with no scroll animation.
        ViewPagerScroller scroller = new ViewPagerScroller(mContext);
        scroller.setScrollDuration(0);
        scroller.initViewPagerScroll(binding.viewPagerHome);
        adapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        binding.viewPagerHome.setAdapter(adapter);
        binding.viewPagerHome.setNoScroll(true);
    }

    /**
     * back to HOME
     */
    public static void onBackPressed(Activity activity) {
        try {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            activity.startActivity(home);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        doExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the ViewPagerScroller built in initViewPager has a context.
        mContext = this;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_test);
        initViewPager();
        binding.tlTitle.setVisibility(View.GONE);
    }

}
