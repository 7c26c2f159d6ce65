/*
 * Robolectric tests for MainFeekrActivity, whose pager holds four pages with the first, a
 * FragmentFeekrHome, shown at start. The tests call the home WebView's client and key listener
 * directly and check the loaded address, what the WebView returns for link clicks and image
 * requests, and the back-key path. The image tests rely on call order: the client's answer to a
 * later image request depends on the last link passed to shouldOverrideUrlLoading.
 */
package com.quatatia.kaw.wzjzn.xiaominew.feerk;

import static com.quatatia.kaw.wzjzn.Pages.assertAlertConfirmed;
import static com.quatatia.kaw.wzjzn.Pages.assertBackTwiceLeaves;
import static com.quatatia.kaw.wzjzn.Pages.assertNoMixedScripts;
import static com.quatatia.kaw.wzjzn.Pages.client;
import static com.quatatia.kaw.wzjzn.Pages.keys;
import static com.quatatia.kaw.wzjzn.Pages.loadedAfterRecreate;
import static com.quatatia.kaw.wzjzn.Pages.page;
import static com.quatatia.kaw.wzjzn.Pages.request;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jbuye.uyei.ksgxkkk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class MainFeekrActivityTest {
    private static final String IMAGE = "http://img.acgjc.com/wp-content/uploads/2016/06/623f11abdb290d400d42301a5dd01ffd.png";

    /**
     * JUnit creates a new test instance per method, so every test gets a freshly set-up activity
     * and WebView.
     */
    private final MainFeekrActivity activity = Robolectric.setupActivity(MainFeekrActivity.class);
    private final FragmentFeekrHome home = (FragmentFeekrHome) page(activity.binding.viewPagerHome, 0);
    private final WebView webView = home.binding.webView;

    @Test
    public void opensTheFirstOfFourPagesWithTheTabBarHidden() {
        assertEquals(View.GONE, activity.binding.tlTitle.getVisibility());
        assertEquals(4, activity.binding.viewPagerHome.getAdapter().getCount());
        assertEquals("https://wap.feekr.com/?pv_from=navguide", shadowOf(webView).getLastLoadedUrl());
        assertEquals("https://wap.feekr.com/?pv_from=navguide", loadedAfterRecreate(MainFeekrActivity.class));
        assertNoMixedScripts(webView);

        // Finishing the page must show the WebView and hide the loading view with no looper
        // idling.
        client(webView).onPageFinished(webView, home.webUrl);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, home.binding.loadView.getVisibility());
    }

    @Test
    public void indexLinksAreBlockedAndOthersLoadInPlace() {
        WebViewClient client = client(webView);
        // True means the client has taken the link itself; false leaves the WebView to load it.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://3g.scw98.com/app/index.php?id=1"));
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://wap.feekr.com/trip/1"));
    }

    /**
     * Each case sets the last link and then requests the same remote image; the expected asset is
     * head2, head4, head3 and head1 in turn, so changing the order changes which mapping is
     * tested.
     */
    @Test
    public void theRemoteImageIsSwappedByTheLastLinkInOrder() throws IOException {
        assertSwap("https://wap.feekr.com/rank/yy", "images/head2.png");
        assertSwap("https://wap.feekr.com/yy/yx", "images/head4.png");
        assertSwap("https://wap.feekr.com/yx", "images/head3.png");
        assertSwap("https://wap.feekr.com/trip", "images/head1.png");
        // A null response lets the WebView fetch an image that is not swapped in the usual way.
        assertNull(client(webView).shouldInterceptRequest(webView, request("http://img.acgjc.com/other.png")));
    }

    private void assertSwap(String link, String asset) throws IOException {
        client(webView).shouldOverrideUrlLoading(webView, link);
        WebResourceResponse response = client(webView).shouldInterceptRequest(webView, request(IMAGE));
        assertEquals("image/png", response.getMimeType());
        // The asset name is the failure message; bytes are compared with the app's own asset file.
        assertArrayEquals(asset, read(activity.getAssets().open(asset)), read(response.getData()));
    }

    /**
     * try-with-resources closes the stream even when reading fails; readAllBytes needs Java 9 or
     * later.
     */
    private static byte[] read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    public void anAlertBecomesAToastAndIsConfirmed() {
        assertAlertConfirmed(webView);
    }

    @Test
    public void theRadioGroupSwitchesTheLotteryPages() {
        // Checking a radio button loads its page into the same WebView without a page switch.
        home.binding.rgTitle.check(R.id.rb_2);
        assertEquals("http://m.zhcw.com/kaijiang/place_list.jsp?id=7", shadowOf(webView).getLastLoadedUrl());
        home.binding.rgTitle.check(R.id.rb_1);
        assertEquals("http://m.zhcw.com/kaijiang/index.jsp", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backStepsThroughThePageHistoryFirst() throws InterruptedException {
        View.OnKeyListener keys = keys(webView);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        shadowOf(webView).setCanGoBack(true);
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        shadowOf(webView).setCanGoBack(false);
        // With no history the key is not consumed, leaving back to the activity, which must then
        // need two presses within exitTimer to leave.
        assertFalse(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
        assertBackTwiceLeaves(activity, () -> activity.exitTimer);
    }
}
