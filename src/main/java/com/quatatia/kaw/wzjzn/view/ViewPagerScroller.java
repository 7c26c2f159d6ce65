package com.quatatia.kaw.wzjzn.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * A Scroller whose page changes take the duration set here instead of the one ViewPager asks for.
 */
public class ViewPagerScroller extends Scroller {
    /**
     * In milliseconds. This value applies to every scroll the pager starts, whatever duration the
     * pager passes.
     */
    private int mScrollDuration = 250;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public void setScrollDuration(int duration) {
        mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    /**
     * ViewPager keeps its Scroller in a private field, so it is swapped by reflection.
     */
    public void initViewPagerScroll(ViewPager viewPager) {
        // Call this before the first page change. If the field is absent, the stack trace is
        // printed and the pager keeps its own Scroller and timing.
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(viewPager, this);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
