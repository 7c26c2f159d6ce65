package com.quatatia.kaw.wzjzn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jbuye.uyei.ksgxkkk.R;
import com.quatatia.kaw.wzjzn.adapter.HomePagerAdapter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Map;
import java.util.function.IntSupplier;

/** What the tests share: reaching a pager's pages and a WebView's client, and pressing back. */
public final class Pages {

    public static Fragment page(ViewPager pager, int position) {
        // The cast requires the pager to use HomePagerAdapter. getItem returns the listed
        // instance, not a fresh one.
        return ((HomePagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** The page of a host that holds one, as its pager shows it. */
    public static Fragment onlyPage(Activity host) {
        // Position 0, because a one-page host holds a single fragment.
        return page((ViewPager) host.findViewById(R.id.view_pager_home), 0);
    }

    public static WebViewClient client(WebView webView) {
        return shadowOf(webView).getWebViewClient();
    }

    /** The key listener a page sets on its WebView. */
    public static View.OnKeyListener keys(WebView webView) {
        // View keeps the key listener in its private ListenerInfo, which has no getter, so both
        // steps go through reflection. Returns null when no key listener was set.
        return ReflectionHelpers.getField(
                ReflectionHelpers.callInstanceMethod(webView, "getListenerInfo"), "mOnKeyListener");
    }

    /** An HTTPS page may pull in HTTP images but no HTTP scripts. */
    public static void assertNoMixedScripts(WebView webView) {
        // Compatibility mode is the middle setting between always allowing and never allowing
        // mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, webView.getSettings().getMixedContentMode());
    }

    /** A page's alert becomes the login toast and is confirmed, so the page's script carries on. */
    public static void assertAlertConfirmed(WebView webView) {
        boolean[] confirmed = {false};
        // getResult is true after confirm and false after cancel, so the flag records which one
        // the client chose.
        JsResult result = new JsResult(r -> confirmed[0] = r.getResult());
        // onJsAlert must return true, meaning the client handled the alert itself.
        assertTrue(shadowOf(webView).getWebChromeClient().onJsAlert(webView, "", "请登录", result));
        assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
        assertTrue(confirmed[0]);
    }

    /** The first press warns; a second one while the timer runs sends the app home. */
    public static void assertBackTwiceLeaves(Activity activity, IntSupplier exitTimer) throws InterruptedException {
        activity.onBackPressed();
        assertEquals("再按一次退出APP", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Waits at most 100 × 10 ms = 1 s for the timer to start, and stops early once it reads
        // non-zero.
        for (int i = 0; i < 100 && exitTimer.getAsInt() == 0; i++) {
            Thread.sleep(10);
        }
        activity.onBackPressed();
        // The second press must start the launcher intent: MAIN with HOME as its only category.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertEquals(Collections.singleton(Intent.CATEGORY_HOME), home.getCategories());
    }

    /** The page a host's WebView loads once the system has recreated the host, as after a rotation. */
    public static String loadedAfterRecreate(Class<? extends Activity> host) {
        // Calling setup and then recreate drives a full destroy and create with saved state.
        Activity activity = Robolectric.buildActivity(host).setup().recreate().get();
        return shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** A main-frame GET request for url, as the WebView hands it to shouldInterceptRequest. */
    public static WebResourceRequest request(final String url) {
        // Implements every method the interface declares: a GET with no headers, no gesture and no
        // redirect.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private Pages() {
    }
}
