/*
 * Robolectric tests for MainMeiYiActivity and its single FragmentWBMeiYi page. Rather than loading
 * real pages, each test calls the WebView's client callbacks and key listener directly, taken
 * through the Pages helpers. It then checks what the shadows recorded: the loaded address, the
 * goBack count, dialog state and view visibility. Each test builds its own activity, so the
 * offline case must change connectivity before creating one.
 */
package com.quatatia.kaw.wzjzn.xiaomi.meiyisc;

import static com.quatatia.kaw.wzjzn.Pages.client;
import static com.quatatia.kaw.wzjzn.Pages.keys;
import static com.quatatia.kaw.wzjzn.Pages.onlyPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainMeiYiActivityTest {
    /**
     * Start address expected from the page; also passed as the url argument of the client
     * callbacks below.
     */
    private static final String SITE = "http://www.sunus123.com/mobile/";

    /**
     * Runs create, start and resume, then takes the activity's only page; the cast throws
     * ClassCastException if that page is another type.
     */
    private FragmentWBMeiYi open() {
        return (FragmentWBMeiYi) onlyPage(Robolectric.setupActivity(MainMeiYiActivity.class));
    }

    @Test
    public void loadsItsSiteOnEveryResumeAndShowsItOnceFinished() {
        // Keeps the controller, not just the activity, so the same instance can be paused and
        // resumed at the end.
        ActivityController<MainMeiYiActivity> host = Robolectric.buildActivity(MainMeiYiActivity.class).setup();
        FragmentWBMeiYi page = (FragmentWBMeiYi) onlyPage(host.get());
        WebView webView = page.binding.webView;
        assertEquals(SITE, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, page.binding.llError.getVisibility());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        client(webView).onPageStarted(webView, SITE, null);
        assertEquals(View.GONE, webView.getVisibility());
        client(webView).onPageFinished(webView, SITE);
        // The web view is made visible through the main looper rather than inside onPageFinished,
        // so the clock is moved 100 ms before the checks.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, page.binding.loadView.getVisibility());
        assertFalse(loading.isShowing());

        host.pause().resume();
        assertEquals(SITE, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void offlineItShowsTheErrorViewAndLoadsNothing() {
        // Set before open() so the page already finds no active network on its first load.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        FragmentWBMeiYi page = open();
        assertEquals(View.VISIBLE, page.binding.llError.getVisibility());
        assertNull(shadowOf(page.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void onePressOfBackStepsOnePageBack() {
        WebView webView = open().binding.webView;
        shadowOf(webView).setCanGoBack(true);
        // The down event is consumed and the matching up is delivered too; one goBack after both
        // shows the pair steps back a single page.
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(keys(webView).onKey(webView, KeyEvent.KEYCODE_BACK, down));
        keys(webView).onKey(webView, KeyEvent.KEYCODE_BACK, KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }

    @Test
    public void sportsLinksGoBackAndOthersLoadInPlace() {
        WebView webView = open().binding.webView;
        WebViewClient client = client(webView);
        shadowOf(webView).setCanGoBack(true);

        // A name parameter with a value, here 12, goes back once; an empty value is still
        // consumed, but the count stays at 1.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://www.sports.com?name=12"));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://www.sports.com?name="));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());

        String link = SITE + "goods/1.html";
        assertTrue(client.shouldOverrideUrlLoading(webView, link));
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
    }
}
