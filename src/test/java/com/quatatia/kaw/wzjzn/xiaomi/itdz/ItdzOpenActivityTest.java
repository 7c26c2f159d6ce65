/*
 * Starts ItdzOpenActivity with the same extras a channel page sends, then replays the WebView
 * client's page-started and page-finished callbacks to check how the loading view and the WebView
 * are swapped.
 */
package com.quatatia.kaw.wzjzn.xiaomi.itdz;

import static com.quatatia.kaw.wzjzn.Pages.client;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ItdzOpenActivityTest {

    @Test
    public void showsTheArticleOnceItsPageHasFinished() {
        String link = "http://m.it168.com/article/123.html";
        // The extras match those that articleIntent in FragmentITdzHome puts in: webUrl and
        // article_title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItdzOpenActivity.class)
                .putExtra("webUrl", link).putExtra("article_title", "手机");
        ItdzOpenActivity activity = Robolectric.buildActivity(ItdzOpenActivity.class, intent).setup().get();
        WebView webView = activity.binding.webView;

        assertEquals("手机", activity.binding.tvTitle.getText().toString());
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());

        // The client's callbacks are called by hand, so the test decides when each page event
        // happens.
        client(webView).onPageStarted(webView, link, null);
        assertEquals(View.VISIBLE, activity.binding.loadView.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());

        client(webView).onPageFinished(webView, link);
        // After 99 ms the WebView is still hidden, and one more millisecond makes it visible,
        // which pins the reveal at exactly 100 ms after onPageFinished.
        ShadowLooper.idleMainLooper(99, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, webView.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, webView.getVisibility());
        // By the time the WebView shows, the loading view has gone.
        assertEquals(View.GONE, activity.binding.loadView.getVisibility());
    }
}
