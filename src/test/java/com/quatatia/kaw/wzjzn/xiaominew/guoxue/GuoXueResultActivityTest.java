/*
 * Robolectric tests for GuoXueResultActivity, opened with a page address in the webUrl extra. They
 * check the title bar, the loading dialog, which requests the client answers with an empty
 * response and which links it keeps. The last helper swaps in a WebView that only records loadUrl
 * calls, to read the scripts run after a page finishes.
 */
package com.quatatia.kaw.wzjzn.xiaominew.guoxue;

import static com.quatatia.kaw.wzjzn.Pages.assertAlertConfirmed;
import static com.quatatia.kaw.wzjzn.Pages.client;
import static com.quatatia.kaw.wzjzn.Pages.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jbuye.uyei.ksgxkkk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuoXueResultActivityTest {
    private static final String PAGE = "http://m.guoxuemeng.com/shiren/libai.html";

    /**
     * The page address travels in the webUrl extra; the activity loads it during setup.
     */
    private final GuoXueResultActivity activity = Robolectric.buildActivity(GuoXueResultActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), GuoXueResultActivity.class).putExtra("webUrl", PAGE))
            .setup().get();
    private final WebView webView = activity.binding.webView;
    private final WebViewClient client = client(webView);

    @Test
    public void showsThePageUnderItsTitleOnceFinished() {
        // Child 1 of the title bar holds the text; child 0 is the close button used below.
        assertEquals("详细", ((TextView) activity.binding.tvTitle.getChildAt(1)).getText().toString());
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertAlertConfirmed(webView);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        client.onPageFinished(webView, PAGE);
        assertFalse(loading.isShowing());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void theTitleBarButtonClosesTheScreen() {
        activity.binding.tvTitle.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adAddressesAreAnsweredEmptyAndOthersPass() {
        // A non-null response with null data and type answers an ad request with nothing; a null
        // return, as for the stylesheet, lets the request through.
        WebResourceResponse blocked = client.shouldInterceptRequest(webView, request("http://pos.baidu.com/s?id=1"));
        assertNull(blocked.getData());
        assertNull(blocked.getMimeType());
        // Uses the older String overload, and the upper-case address is still blocked, so host
        // matching ignores case.
        assertNull(client.shouldInterceptRequest(webView, "HTTP://CPRO.BAIDU.COM/x.js").getData());
        assertNull(client.shouldInterceptRequest(webView, request("http://m.guoxuemeng.com/style.css")));
    }

    @Test
    public void gogxLinksStayPutAndOthersLoadBehindTheDialog() {
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://m.guoxuemeng.com/da/gogx.htm"));
        client.onPageFinished(webView, PAGE);

        // False lets the WebView load the link itself, while the client shows the dialog and hides
        // the view until the page finishes.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://m.guoxuemeng.com/shiren/dufu.html"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, webView.getVisibility());
    }

    @Test
    public void loginPagesAreTrimmedDifferently() {
        // Login pages get a script naming navbar-brand, other pages one naming gxmheader.
        assertTrue(trimScript("http://m.guoxuemeng.com/user/login").contains("navbar-brand"));
        assertTrue(trimScript(PAGE).contains("gxmheader"));
    }

    /**
     * Runs onPageFinished on a recording WebView and returns its first script; it needs at least
     * two loadUrl calls, the second being hideOther, or get(1) throws IndexOutOfBoundsException.
     */
    private String trimScript(String url) {
        List<String> loaded = new ArrayList<>();
        WebView page = new WebView(activity) {
            @Override
            public void loadUrl(String script) {
                loaded.add(script);
            }
        };
        client.onPageFinished(page, url);
        assertEquals("javascript:hideOther();", loaded.get(1));
        return loaded.get(0);
    }

    @Test
    public void theRadioGroupSwitchesTheLotteryPages() {
        activity.binding.rgTitle.check(R.id.rb_2);
        assertEquals("http://m.zhcw.com/kaijiang/place_list.jsp?id=7", shadowOf(webView).getLastLoadedUrl());
    }
}
