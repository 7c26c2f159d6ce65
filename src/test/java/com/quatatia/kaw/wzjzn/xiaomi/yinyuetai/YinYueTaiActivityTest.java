/*
 * Robolectric test of the chart picker: tapping the title row opens a type dialog, and choosing an
 * entry closes it, loads that chart into the WebView and renames the title.
 */
package com.quatatia.kaw.wzjzn.xiaomi.yinyuetai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.jbuye.uyei.ksgxkkk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class YinYueTaiActivityTest {

    @Test
    public void theTitleRowPicksTheChart() {
        YinYueTaiActivity activity = Robolectric.setupActivity(YinYueTaiActivity.class);

        activity.binding.llTitle.performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        assertTrue(types.isShowing());

        types.findViewById(R.id.tv_type_dlt).performClick();
        assertFalse(types.isShowing());
        assertEquals("https://m.500.com/datachart/dlt", shadowOf(activity.binding.webView).getLastLoadedUrl());
        assertEquals("大乐透", activity.binding.tvTitleName.getText().toString());

        // Each tap shows a new dialog, so getLatestDialog is read again after every tap rather
        // than reusing the first one.
        activity.binding.llTitle.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_type_fcsd).performClick();
        assertEquals("https://m.500.com/datachart/sd", shadowOf(activity.binding.webView).getLastLoadedUrl());
        activity.binding.llTitle.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_type_pl3).performClick();
        assertEquals("https://m.500.com/datachart/pls", shadowOf(activity.binding.webView).getLastLoadedUrl());
    }
}
