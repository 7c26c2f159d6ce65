/*
 * Checks that two single-page hosts load the expected address in their page's WebView, after first
 * checking, through the Pages helpers, the WebView's mixed-content setting and its alert handling.
 */
package com.quatatia.kaw.wzjzn;

import static com.quatatia.kaw.wzjzn.Pages.assertAlertConfirmed;
import static com.quatatia.kaw.wzjzn.Pages.assertNoMixedScripts;
import static com.quatatia.kaw.wzjzn.Pages.onlyPage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.jbuye.uyei.ksgxkkk.R;
import com.quatatia.kaw.wzjzn.xiaominew.matishinei.MainMatiActivity;
import com.quatatia.kaw.wzjzn.xiaominew.youhuique.MainYouHUiqActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnePageHostsTest {

    /** The page the host loads; its alerts are confirmed and it takes no HTTP scripts. */
    private static String loaded(Class<? extends Activity> host) {
        // setupActivity takes the host up to resumed, so the pager has attached the fragment and
        // its WebView can be found in the fragment's view.
        WebView webView = onlyPage(Robolectric.setupActivity(host)).getView().findViewById(R.id.web_view);
        assertNoMixedScripts(webView);
        assertAlertConfirmed(webView);
        // Robolectric records the address passed to loadUrl without fetching it.
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void matiOpensItsPage() {
        // Both hosts expect the same address, so each test checks only that its own host wires its
        // page to that address.
        assertEquals("http://m.zhcw.com/kaijiang/index.jsp", loaded(MainMatiActivity.class));
    }

    @Test
    public void youHUiqOpensItsPage() {
        assertEquals("http://m.zhcw.com/kaijiang/index.jsp", loaded(MainYouHUiqActivity.class));
    }
}
