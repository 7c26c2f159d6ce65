/*
 * Robolectric tests for MainGuoXueActivity: four titled tabs over a view pager whose pages hold
 * WebViews. A link tapped inside a page is not loaded there but opens GuoXueResultActivity with
 * the link in its webUrl extra; back twice within exitTimer leaves.
 */
package com.quatatia.kaw.wzjzn.xiaominew.guoxue;

import static com.quatatia.kaw.wzjzn.Pages.assertBackTwiceLeaves;
import static com.quatatia.kaw.wzjzn.Pages.client;
import static com.quatatia.kaw.wzjzn.Pages.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.jbuye.uyei.ksgxkkk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainGuoXueActivityTest {
    private final MainGuoXueActivity activity = Robolectric.setupActivity(MainGuoXueActivity.class);

    @Test
    public void aTappedLinkOpensTheDetailScreen() {
        String[] titles = {"首页", "经部", "古诗", "诗人"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) activity.binding.tlTitle.getChildAt(i)).getText().toString());
        }
        // Tapping tab 3 brings up pager page 3, whose WebView is found by id in the fragment's
        // view.
        activity.binding.tlTitle.getChildAt(3).performClick();
        WebView webView = page(activity.binding.viewPagerHome, 3).getView().findViewById(R.id.web_view);
        assertEquals("http://m.guoxuemeng.com/shiren/", shadowOf(webView).getLastLoadedUrl());

        String link = "http://m.guoxuemeng.com/shiren/libai.html";
        // True means the page keeps its own address; the link goes to the detail screen's intent
        // instead.
        assertTrue(client(webView).shouldOverrideUrlLoading(webView, link));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuoXueResultActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(link, detail.getStringExtra("webUrl"));
    }

    @Test
    public void backTwiceLeaves() throws InterruptedException {
        assertBackTwiceLeaves(activity, () -> activity.exitTimer);
    }
}
