/*
 * Hosts four tabs, each a FragmentGuoXueHome showing one section of the same site. initViewPager
 * builds the fragments, fills the tab bar with titles and icon pairs, and moves the pager to the
 * tab the user selects, with a scroll duration of zero. Back uses a double press. The first press
 * shows a toast and opens a window of about one second on a pool thread. A second press inside
 * that window sends the user to the home screen instead of finishing the activity.
 */
package com.quatatia.kaw.wzjzn.xiaominew.guoxue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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

public class MainGuoXueActivity extends FragmentActivity {

    private static final int PAGE_SIZE = 4;

    private Context mContext;

    /**
     * Filled from mTitleIds in initViewPager, so mTitleIds, both of these and both icon arrays
     * must all hold PAGE_SIZE entries, or the loop goes out of bounds.
     */
    private String[] mTitles = new String[PAGE_SIZE];

    private String[] mTitleSel = new String[PAGE_SIZE];

    private HomePagerAdapter adapter;

    ActivityMainTestBinding binding;

    private List<Fragment> mFragments = new ArrayList<>();

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitleIds = {"首页", "经部", "古诗", "诗人"};


    /**
     * Indexed in parallel with mTitleIds: entry i is the icon for tab i.
     */
    private int[] mIconUnselectIds = {

            R.mipmap.home_bar_1, R.mipmap.home_bar_2,
            R.mipmap.home_bar_3, R.mipmap.home_bar_5,
    };
    private int[] mIconSelectIds = {
            R.mipmap.home_bar_1_sel, R.mipmap.home_bar_2_sel,
            R.mipmap.home_bar_3_sel, R.mipmap.home_bar_5_sel
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_test);

        initViewPager();
    }

    /**
     * Nonzero while the double-press window is open. It is volatile because the pool thread writes
     * it and the main thread reads it.
     */
    volatile int exitTimer;

    @Override
    public void onBackPressed() {
        doExit();
    }

    private void doExit() {
        if (exitTimer == 0) {
            Toast.makeText(this, "再按一次退出APP", Toast.LENGTH_SHORT).show();
            // The loop runs once: exitTimer becomes 1, the thread sleeps about one second, then
            // the reset closes the window. An interrupt cuts the sleep short and closes the window
            // early.
            ThreadPool.threadPool(new Runnable() {
                @Override
                public void run() {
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
            onBackPressed(this);
        }
    }

    /**
     * Starting the HOME intent moves the app to the background without finishing this activity. A
     * SecurityException is only printed.
     */
    public static void onBackPressed(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            activity.startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private void initViewPager() {
        mFragments.add(FragmentGuoXueHome.getInstance("http://m.guoxuemeng.com/", "每日国学"));
        mFragments.add(FragmentGuoXueHome.getInstance("http://m.guoxuemeng.com/guoxue/", "经部"));
        mFragments.add(FragmentGuoXueHome.getInstance("http://m.guoxuemeng.com/gushici/", "古诗词大全"));
        mFragments.add(FragmentGuoXueHome.getInstance("http://m.guoxuemeng.com/shiren/", "诗人大全"));

        mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitleIds.length; i++) {
            mTitles[i] = mTitleIds[i];
            // Both titles get the same text, so a tab shows the same label whether it is selected
            // or not.
            mTitleSel[i] = mTitleIds[i];
            mTabEntities.add(new TabEntity(mTitleSel[i], mTitles[i], mIconSelectIds[i],
                    mIconUnselectIds[i]));
        }
        binding.tlTitle.setTabData(mTabEntities);
        binding.tlTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab bar drives the pager in one direction only; nothing here updates the tab
                // bar from the pager.
                binding.viewPagerHome.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        ViewPagerScroller scroller = new ViewPagerScroller(this);
        // A duration of zero makes a tab switch jump straight to the page instead of animating.
        scroller.setScrollDuration(0);
        scroller.initViewPagerScroll(binding.viewPagerHome);

        adapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        binding.viewPagerHome.setAdapter(adapter);
        binding.viewPagerHome.setNoScroll(true);
    }
}
