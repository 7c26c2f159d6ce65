/*
 * Robolectric test of MainJiaRenActivity's single home page: index links are consumed in place,
 * while show links start JiaRenResultActivity. The captured intent then builds that screen, which
 * must load the link under the title 详细.
 */
package com.quatatia.kaw.wzjzn.xiaominew.jiarenziliao;

import static com.quatatia.kaw.wzjzn.Pages.assertAlertConfirmed;
import static com.quatatia.kaw.wzjzn.Pages.assertNoMixedScripts;
import static com.quatatia.kaw.wzjzn.Pages.client;
import static com.quatatia.kaw.wzjzn.Pages.onlyPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.jbuye.uyei.ksgxkkk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainJiaRenActivityTest {
    private static final String INDEX = "https://3g.scw98.com/app/index.php";

    @Test
    public void aTappedLinkOpensTheDetailScreen() {
        MainJiaRenActivity host = Robolectric.setupActivity(MainJiaRenActivity.class);
        WebView webView = ((FragmentJiaRenHome) onlyPage(host)).binding.webView;
        assertEquals(INDEX, shadowOf(webView).getLastLoadedUrl());
        assertNoMixedScripts(webView);
        assertAlertConfirmed(webView);

        // Index links are consumed but start no screen, so no intent is queued.
        assertTrue(client(webView).shouldOverrideUrlLoading(webView, INDEX + "?page=2"));
        assertNull(shadowOf(host).getNextStartedActivity());

        String link = "https://3g.scw98.com/app/show.php?id=5";
        assertTrue(client(webView).shouldOverrideUrlLoading(webView, link));
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(JiaRenResultActivity.class.getName(), detail.getComponent().getClassName());

        // Building the screen from the captured intent passes the same extras, so the link it
        // loads is the one the home page sent.
        Activity screen = Robolectric.buildActivity(JiaRenResultActivity.class, detail).setup().get();
        assertEquals(link, shadowOf((WebView) screen.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("详细", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }
}
