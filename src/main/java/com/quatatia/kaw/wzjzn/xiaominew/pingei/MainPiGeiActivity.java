/*
 * Hosts four FragmentPiGeiHome pages in a pager that uses ViewPagerScroller with duration 0 and
 * setNoScroll(true). The tab bar is built from four parallel resource arrays and moves the pager
 * with setCurrentItem, but it is hidden right after setup. Back uses a two-press rule: the first
 * press shows a toast and opens a one-second window, and a second press inside that window sends
 * the user to the home screen.
 */
package com.quatatia.kaw.wzjzn.xiaominew.pingei;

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

public class MainPiGeiActivity extends FragmentActivity {
    /**
     * Sizes the title arrays, and the loop in initViewPager writes one entry per tab into them.
     * Each of the four id arrays must hold exactly this many entries, or the loop will index past
     * one of them.
     */
    private static final int PAGE_SIZE = 4;
    private Context mContext;
    private String[] mTitles = new String[PAGE_SIZE];
    private String[] mTitleSel = new String[PAGE_SIZE];
    private HomePagerAdapter adapter;
    ActivityMainTestBinding binding;

    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private int[] mTitleIds = new int[]{
            R.string.home_bar_title_one,
            R.string.home_bar_title_ph,
            R.string.home_bar_title_youx,
            R.string.home_bar_title_yy
    };
    private int[] mTitleSlectIds = new int[]{
            R.string.home_bar_title_one,
            R.string.home_bar_title_ph,
            R.string.home_bar_title_youx,
            R.string.home_bar_title_yy
    };
    private int[] mIconUnselectIds = {
            R.mipmap.home_bar_12, R.mipmap.home_bar_22,
            R.mipmap.home_bar_32, R.mipmap.home_bar_52};
    private int[] mIconSelectIds = {
            R.mipmap.home_bar_12_sel, R.mipmap.home_bar_22_sel,
            R.mipmap.home_bar_32_sel, R.mipmap.home_bar_52_sel};

    /**
     * A value of 0 means no exit window is open. The worker in doExit sets it to 1 for about one
     * second and then back to 0. volatile lets the UI thread see the worker's writes.
     */
    volatile int exitTimer;

    private void doExit() {

        // First press: exitTimer is 0, so the toast shows and the worker raises the value to 1,
        // sleeps 1000 ms, and resets it to 0. A second press during that second sees 1 and goes
        // home.
        if (exitTimer == 0) {
            Toast.makeText(MainPiGeiActivity.this, "再按一次退出APP", Toast.LENGTH_SHORT).show();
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
            // Starts the home screen rather than finishing, so this activity stays alive behind
            // it.
            onBackPressed(MainPiGeiActivity.this);
        }
    }


    private void initViewPager() {
        // All four pages start on the same URL. Each one is a separate fragment with its own
        // WebView.
        mFragments.add(FragmentPiGeiHome.getInstance("http://m.pgive.com/m/3?type=2", ""));
        mFragments.add(FragmentPiGeiHome.getInstance("http://m.pgive.com/m/3?type=2", ""));
        mFragments.add(FragmentPiGeiHome.getInstance("http://m.pgive.com/m/3?type=2", ""));
        mFragments.add(FragmentPiGeiHome.getInstance("http://m.pgive.com/m/3?type=2", ""));

        mTabEntities = new ArrayList<>();

        // Builds one TabEntity per title id, pairing selected and unselected titles and icons by
        // index.
        for (int i = 0; i < mTitleIds.length; i++) {
            mTitles[i] = mContext.getString(mTitleIds[i]);
            mTitleSel[i] = mContext.getString(mTitleSlectIds[i]);
            mTabEntities.add(new TabEntity(mTitleSel[i], mTitles[i], mIconSelectIds[i],
                    mIconUnselectIds[i]));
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

        ViewPagerScroller scroller = new ViewPagerScroller(this);
        //设置滑动时间
        scroller.setScrollDuration(0);
        scroller.initViewPagerScroll(binding.viewPagerHome);

        adapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        binding.viewPagerHome.setAdapter(adapter);
        binding.viewPagerHome.setNoScroll(true);
    }

    /**
     * SecurityException from startActivity is caught and printed, so a refused launch leaves the
     * user on the current screen.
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

    @Override
    public void onBackPressed() {
        doExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before initViewPager, which reads it to resolve the tab titles.
        mContext = this;

        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_test);

        initViewPager();

        // Hidden only after setTabData, so the tabs are built and still drive the pager if the bar
        // is shown again.
        binding.tlTitle.setVisibility(View.GONE);
    }
}
