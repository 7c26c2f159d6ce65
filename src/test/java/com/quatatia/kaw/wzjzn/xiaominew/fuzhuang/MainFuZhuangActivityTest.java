/*
 * Robolectric tests for MainFuZhuangActivity's single home page. They check the start address,
 * then drive the WebView client by hand. A login page stays hidden from onPageStarted until
 * onPageFinished. Links whose address contains ac=pub are consumed without showing the loading
 * view, while other links are left to the WebView behind it.
 */
package com.quatatia.kaw.wzjzn.xiaominew.fuzhuang;

import static com.quatatia.kaw.wzjzn.Pages.assertAlertConfirmed;
import static com.quatatia.kaw.wzjzn.Pages.client;
import static com.quatatia.kaw.wzjzn.Pages.loadedAfterRecreate;
import static com.quatatia.kaw.wzjzn.Pages.onlyPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainFuZhuangActivityTest {
    private static final String PAGE = "http://m.zhcw.com/kaijiang/index.jsp";

    private final FragmentFuZhuangHome home =
            (FragmentFuZhuangHome) onlyPage(Robolectric.setupActivity(MainFuZhuangActivity.class));
    private final WebView webView = home.binding.webView;
    /**
     * Taken once per test instance, so every call below goes to the same client.
     */
    private final WebViewClient client = client(webView);

    @Test
    public void loginPagesStayHiddenUntilFinished() {
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertEquals(PAGE, loadedAfterRecreate(MainFuZhuangActivity.class));
        assertAlertConfirmed(webView);
        String login = "http://m.zhcw.com/member.php?mod=logging&action=login";
        client.onPageStarted(webView, login, null);
        assertEquals(View.GONE, webView.getVisibility());
        // No looper idling here, so the page must be shown inside onPageFinished itself.
        client.onPageFinished(webView, login);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, home.binding.loadView.getVisibility());
    }

    @Test
    public void pubLinksAreCancelledAndOthersLoadBehindTheLoadingView() {
        // Finishing first hides the loading view, so the next checks can see whether a link shows
        // it again.
        client.onPageFinished(webView, PAGE);
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://m.zhcw.com/home.php?ac=pub"));
        assertEquals(View.GONE, home.binding.loadView.getVisibility());

        assertFalse(client.shouldOverrideUrlLoading(webView, "http://m.zhcw.com/forum.php"));
        assertEquals(View.VISIBLE, home.binding.loadView.getVisibility());
    }
}
