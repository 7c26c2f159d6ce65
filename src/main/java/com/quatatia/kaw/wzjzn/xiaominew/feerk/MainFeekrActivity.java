/*
 * Shows four web-page fragments in a pager, with a tab bar built from matching title and icon
 * resource arrays. onCreate binds the layout, and initViewPager fills the fragment list and tab
 * entities before the adapter is set; the tab bar is then hidden. Back presses go through doExit.
 * The first press shows a toast and opens a one-second window on a pool thread. A second press
 * inside that window sends the user to the home screen instead of finishing the activity.
 */
package com.quatatia.kaw.wzjzn.xiaominew.feerk;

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

public class MainFeekrActivity extends FragmentActivity {
    private static final int PAGE_SIZE = 4;
    /**
     * Filled in initViewPager from mTitleIds, so it must hold at least as many entries as that
     * array or the fill loop throws.
     */
    private String[] mTitles = new String[PAGE_SIZE];
    private Context mContext ;
    private String[] mTitleSel = new String[PAGE_SIZE];
    private List<Fragment> mFragments = new ArrayList<>();

    ActivityMainTestBinding binding;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private HomePagerAdapter adapter;

    /**
     * The four resource arrays are read at the same index i, so they must keep the same length and
     * the same tab order.
     */
    private int[] mTitleIds = {R.string.home_bar_title_one,R.string.home_bar_title_ph, R.string.home_bar_title_youx, R.string.home_bar_title_yy};
    private int[] mTitleSlectIds = {R.string.home_bar_title_one, R.string.home_bar_title_ph, R.string.home_bar_title_youx, R.string.home_bar_title_yy};
    private int[] mIconUnselectIds = {
            R.mipmap.home_bar_12, R.mipmap.home_bar_22,
            R.mipmap.home_bar_32, R.mipmap.home_bar_52};
    private int[] mIconSelectIds = {
            R.mipmap.home_bar_12_sel, R.mipmap.home_bar_22_sel,
            R.mipmap.home_bar_32_sel,  R.mipmap.home_bar_52_sel};



    /**
     * Nonzero while a back press's one-second window is open; the pool thread writes it and the UI
     * thread reads it, hence volatile.
     */
    volatile int    exitTimer;

    private void doExit() {
        if (exitTimer == 0) {
            Toast.makeText(this, "再按一次退出APP", Toast.LENGTH_SHORT).show();
            ThreadPool.threadPool(new Runnable() {
                                      public void run() {
                                          // Runs once: exitTimer goes from 0 to 1, the thread
                                          // sleeps 1000 ms, then the reset below closes the
                                          // window.
                                          for (int i = 0; i < 1; i++) {
                                              exitTimer += 1;
                                              try {
                                                  Thread.sleep(1000);
                                              } catch (InterruptedException e) {
                                              }
                                          }
                                          exitTimer = 0;
                                      }
                                  }
            );
        } else {
            // Calls the static overload, not Activity.onBackPressed, so the activity is only sent
            // to the background and is not finished.
            onBackPressed(this);
        }
    }



    private void initViewPager() {
        mFragments.add(FragmentFeekrHome.getInstance("https://wap.feekr.com/?pv_from=navguide",""));
        mFragments.add(FragmentFeekrHome.getInstance("http://www.mt-bbs.com/forum.php?mod=guide&view=hot&mobile=2",""));
        mFragments.add(FragmentFeekrHome.getInstance("http://www.mt-bbs.com/forum.php?mod=guide&view=hot&mobile=2",""));
        mFragments.add(FragmentFeekrHome.getInstance("http://www.mt-bbs.com/forum.php?mod=guide&view=hot&mobile=2",""));

        mTabEntities = new ArrayList<>();
        for (int i = 0; i < mTitleIds.length; i++) {
            // mContext must already be set, which onCreate does before calling this method.
            mTitles[i] = mContext.getString(mTitleIds[i]);
            mTitleSel[i] = mContext.getString(mTitleSlectIds[i]);
            mTabEntities.add(new TabEntity(mTitleSel[i],mTitles[i],mIconSelectIds[i],mIconUnselectIds[i]));
        }
        binding.tlTitle.setTabData(mTabEntities);

        binding.tlTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab position is used directly as the pager index, which relies on mFragments
                // being added in tab order.
                binding.viewPagerHome.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        // A scroll duration of 0 makes page changes jump with no slide animation.
        ViewPagerScroller scroller = new ViewPagerScroller(this);
        //设置滑动时间
        scroller.setScrollDuration(0);
        scroller.initViewPagerScroll(binding.viewPagerHome);
        adapter = new HomePagerAdapter(this.getSupportFragmentManager(), mFragments, mTitles);
        binding.viewPagerHome.setAdapter(adapter);
        binding.viewPagerHome.setNoScroll(true);
    }



    /**
     * Opens the launcher through a HOME intent; a SecurityException from startActivity is only
     * logged.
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
        mContext = this;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_test);

        initViewPager();
        // Hidden after setup, so the tab bar cannot be used to change pages while it stays gone.
        binding.tlTitle.setVisibility(View.GONE);


    }

}
