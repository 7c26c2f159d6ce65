/*
 * Main screen with four tabs, each a FragmentITdzHome built for one site channel. A bottom tab bar
 * drives a ViewPager whose page changes have a zero scroll duration. The back key does not finish
 * the activity. A first press shows a toast and opens a window of about one second; a second press
 * inside that window sends the app to the background through a home intent.
 */
package com.quatatia.kaw.wzjzn.xiaomi.itdz;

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
import com.quatatia.kaw.wzjzn.databinding.ActivityMainBinding;
import com.quatatia.kaw.wzjzn.entity.TabEntity;
import com.quatatia.kaw.wzjzn.utils.ThreadPool;
import com.quatatia.kaw.wzjzn.view.ViewPagerScroller;

import java.util.ArrayList;
import java.util.List;

public class MainItdzActivity extends FragmentActivity {
    ActivityMainBinding binding;
    private Context mContext;
    /**
     * PAGE_SIZE is a compile-time constant, so these arrays already have 4 slots when this
     * initializer runs, even though the declaration comes later; the loop in initViewPager fills
     * them.
     */
    private String mTitles[] = new String[PAGE_SIZE];
    private String mTitleSel[] = new String[PAGE_SIZE];
    private static final int PAGE_SIZE = 4;
    private List<Fragment> mFragments = new ArrayList<>();
    private HomePagerAdapter adapter;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The length of this array sets the number of tabs, and it has to match the four fragments
     * added in initViewPager and the four icon arrays.
     */
    private int[] mTitleIds = new int[]{R.string.home_bar_title_shouye, R.string.home_bar_title_shouji, R.string.home_bar_title_diannao, R.string.home_bar_title_sjima};
    private int[] mTitleSlectIds = new int[]{R.string.home_bar_title_shouye, R.string.home_bar_title_shouji, R.string.home_bar_title_diannao, R.string.home_bar_title_sjima};
    private int[] mIconUnselectIds = new int[]{R.mipmap.home_bar_11, R.mipmap.home_bar_21, R.mipmap.home_bar_31, R.mipmap.home_bar_41};
    private int[] mIconSelectIds = new int[]{R.mipmap.home_bar_11_sel, R.mipmap.home_bar_21_sel, R.mipmap.home_bar_31_sel, R.mipmap.home_bar_41_sel};


    /**
     * Volatile because a pool thread writes it while doExit reads it on the main thread.
     */
    volatile int exitTimer = 0;

    // A second press within about a second sends the app to the background
    private void doExit(){
        // Trace: the first press sees 0, shows the toast and starts a task that sets the value to
        // 1, sleeps 1000 ms and resets it to 0; a second press during that sleep sees 1 and takes
        // the else branch.
        if(exitTimer==0){
            Toast.makeText(this, "再按一次退出APP",Toast.LENGTH_SHORT).show();
            ThreadPool.threadPool(new Runnable() {
                @Override
                public void run() {
                    // Runs exactly once, so the exit window lasts about one second.
                    for(int i=0;i<1;i++){
                        exitTimer++;
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                        }
                    }
                    exitTimer=0;
                }
            });
        }else{
            onBackPressed(this);
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set before initViewPager, which reads titles through it.
        mContext = this;

        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        initViewPager();

    }

    private void initViewPager() {
        // The order here sets the page index that each tab position selects through
        // setCurrentItem.
        mFragments.add(FragmentITdzHome.getInstance("http://m.it168.com", "首页"));
        mFragments.add(FragmentITdzHome.getInstance("http://m.it168.com/channel-index.html?id=1", "手机"));
        mFragments.add(FragmentITdzHome.getInstance("http://m.it168.com/channel-index.html?id=8", "电脑"));
        mFragments.add(FragmentITdzHome.getInstance("http://m.it168.com/channel-index.html?id=5", "数码"));

        mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitleIds.length; i++) {
            mTitles[i] = mContext.getString(mTitleIds[i]);
            mTitleSel[i] = mContext.getString(mTitleSlectIds[i]);
            // The selected title and icon come first in the TabEntity arguments, then the
            // unselected ones.
            TabEntity tabEntity = new TabEntity(mTitleSel[i], mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]);

            mTabEntities.add(tabEntity);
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

        // A zero scroll duration makes tab switches jump straight to the page instead of sliding.
        ViewPagerScroller scroller = new ViewPagerScroller(this);
        scroller.setScrollDuration(0);
        scroller.initViewPagerScroll(binding.viewPagerHome);

        adapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        binding.viewPagerHome.setAdapter(adapter);
        binding.viewPagerHome.setNoScroll(true);
    }


    /**
     * 应用退到后台
     */
    public static void onBackPressed(Activity activity) {
        try {
            // Starting the home screen puts the app in the background while this activity stays
            // alive; it is not finished.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            activity.startActivity(intent);
        } catch (SecurityException e) {
            // If the launch is refused, the error is only printed and the app stays in the
            // foreground.
            e.printStackTrace();
        }
    }

    /**
     * Leaving goes through doExit and onBackPressed(Activity).
     */
    @Override
    public void onBackPressed() {
        // Replaces the default back action, which would finish the activity.
        doExit();
    }
}
