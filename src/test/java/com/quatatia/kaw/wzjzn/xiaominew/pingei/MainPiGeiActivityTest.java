/*
 * Robolectric tests for MainPiGeiActivity, a four-page pager whose first page, a
 * FragmentPiGeiHome, is shown with the tab bar hidden. Pages on the start address stay visible
 * while loading. Other pages, such as the trimmed one, are hidden from onPageStarted until a show
 * posted 300 ms after onPageFinished runs.
 */
package com.quatatia.kaw.wzjzn.xiaominew.pingei;

import static com.quatatia.kaw.wzjzn.Pages.assertAlertConfirmed;
import static com.quatatia.kaw.wzjzn.Pages.assertBackTwiceLeaves;
import static com.quatatia.kaw.wzjzn.Pages.assertNoMixedScripts;
import static com.quatatia.kaw.wzjzn.Pages.client;
import static com.quatatia.kaw.wzjzn.Pages.page;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainPiGeiActivityTest {
    private final MainPiGeiActivity activity = Robolectric.setupActivity(MainPiGeiActivity.class);
    private final FragmentPiGeiHome home = (FragmentPiGeiHome) page(activity.binding.viewPagerHome, 0);
    private final WebView webView = home.binding.webView;

    @Test
    public void opensTheFirstOfFourPagesWithTheTabBarHidden() throws InterruptedException {
        assertEquals(View.GONE, activity.binding.tlTitle.getVisibility());
        assertEquals(4, activity.binding.viewPagerHome.getAdapter().getCount());
        assertEquals("http://m.pgive.com/m/3?type=2", shadowOf(webView).getLastLoadedUrl());
        assertNoMixedScripts(webView);
        assertAlertConfirmed(webView);
        // Back must need two presses within exitTimer before the activity leaves.
        assertBackTwiceLeaves(activity, () -> activity.exitTimer);
    }

    @Test
    public void trimmedPagesStayHiddenUntil300msAfterFinishing() {
        String trimmed = "http://m.pgive.com/m/4?type=2";
        // The start address does not hide the view, so it stays visible from the first callback.
        client(webView).onPageStarted(webView, "http://m.pgive.com/m/3?type=2", null);
        assertEquals(View.VISIBLE, webView.getVisibility());

        client(webView).onPageStarted(webView, trimmed, null);
        assertEquals(View.GONE, webView.getVisibility());
        client(webView).onPageFinished(webView, trimmed);
        // After 299 ms the delayed show has not run; one more millisecond reaches 300 and it does,
        // which pins the delay to exactly 300 ms.
        ShadowLooper.idleMainLooper(299, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, webView.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, home.binding.loadView.getVisibility());
    }
}
