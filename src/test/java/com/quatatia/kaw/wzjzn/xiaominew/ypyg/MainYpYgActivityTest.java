/*
 * Robolectric test that MainYpYgActivity opens a four-page pager with the tab bar hidden and its
 * first page, a FragmentYpYgHome, loading the start address. It also covers the shared
 * mixed-script, alert and back-twice checks from Pages.
 */
package com.quatatia.kaw.wzjzn.xiaominew.ypyg;

import static com.quatatia.kaw.wzjzn.Pages.assertAlertConfirmed;
import static com.quatatia.kaw.wzjzn.Pages.assertBackTwiceLeaves;
import static com.quatatia.kaw.wzjzn.Pages.assertNoMixedScripts;
import static com.quatatia.kaw.wzjzn.Pages.page;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainYpYgActivityTest {

    @Test
    public void opensTheFirstOfFourPagesWithTheTabBarHidden() throws InterruptedException {
        MainYpYgActivity activity = Robolectric.setupActivity(MainYpYgActivity.class);
        FragmentYpYgHome home = (FragmentYpYgHome) page(activity.binding.viewPagerHome, 0);

        assertEquals(View.GONE, activity.binding.tlTitle.getVisibility());
        assertEquals(4, activity.binding.viewPagerHome.getAdapter().getCount());
        assertEquals("https://www.1p1g.com/", shadowOf(home.binding.webView).getLastLoadedUrl());
        assertNoMixedScripts(home.binding.webView);
        assertAlertConfirmed(home.binding.webView);
        // The supplier reads exitTimer when asked, so the helper sees its value at the time of
        // each press.
        assertBackTwiceLeaves(activity, () -> activity.exitTimer);
    }
}
