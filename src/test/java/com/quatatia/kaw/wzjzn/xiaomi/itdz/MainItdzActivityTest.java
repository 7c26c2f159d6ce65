/*
 * Checks MainItdzActivity's tab titles, the channel each pager position loads, the hand-off of a
 * tapped link to the article screen, and the double back press.
 */
package com.quatatia.kaw.wzjzn.xiaomi.itdz;

import static com.quatatia.kaw.wzjzn.Pages.assertBackTwiceLeaves;
import static com.quatatia.kaw.wzjzn.Pages.client;
import static com.quatatia.kaw.wzjzn.Pages.page;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainItdzActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh activity and
     * no state carries over.
     */
    private final MainItdzActivity activity = Robolectric.setupActivity(MainItdzActivity.class);

    /**
     * Gets the pager's fragment at a position through its adapter; the cast assumes that position
     * holds a FragmentITdzHome.
     */
    private FragmentITdzHome home(int position) {
        return (FragmentITdzHome) page(activity.binding.viewPagerHome, position);
    }

    @Test
    public void opensWithFourTabsAndTheFirstChannel() {
        // Tab titles in order; a change in their order or count fails the loop below.
        String[] titles = {"首页", "手机", "电脑", "数码"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) activity.binding.tlTitle.getChildAt(i)).getText().toString());
        }
        assertEquals(0, activity.binding.viewPagerHome.getCurrentItem());
        // The first page is both shown and already loaded when the activity opens.
        assertEquals("http://m.it168.com", shadowOf(home(0).binding.webView).getLastLoadedUrl());
    }

    @Test
    public void aTabTapShowsThatChannel() {
        // Clicking the third tab must move the pager to position 2, whose WebView must have loaded
        // the channel with id=8.
        activity.binding.tlTitle.getChildAt(2).performClick();

        assertEquals(2, activity.binding.viewPagerHome.getCurrentItem());
        assertEquals("http://m.it168.com/channel-index.html?id=8",
                shadowOf(home(2).binding.webView).getLastLoadedUrl());
    }

    @Test
    public void aTappedLinkOpensTheArticleWithTheChannelTitle() {
        FragmentITdzHome home = home(1);
        // The loading view shows until onPageFinished, which the test calls by hand with the
        // page's own address.
        assertEquals(View.VISIBLE, home.binding.loadView.getVisibility());
        client(home.binding.webView).onPageFinished(home.binding.webView, home.webUrl);
        assertEquals(View.GONE, home.binding.loadView.getVisibility());

        String link = "http://m.it168.com/article/123.html";
        // true means the WebView does not load the link itself; the fragment opens the article
        // screen instead.
        assertEquals(true, client(home.binding.webView).shouldOverrideUrlLoading(home.binding.webView, link));

        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItdzOpenActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(link, article.getStringExtra("webUrl"));
        // The title is the channel's title, 手机 at position 1, not one taken from the linked
        // article.
        assertEquals("手机", article.getStringExtra("article_title"));
    }

    @Test
    public void backTwiceLeaves() throws InterruptedException {
        // exitTimer is read through the lambda, so the helper can wait up to about one second, 100
        // polls of 10 ms, for it to become non-zero between the two presses.
        assertBackTwiceLeaves(activity, () -> activity.exitTimer);
    }
}
