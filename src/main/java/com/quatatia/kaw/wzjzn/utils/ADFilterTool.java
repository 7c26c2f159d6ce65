package com.quatatia.kaw.wzjzn.utils;

import android.content.Context;

import com.jbuye.uyei.ksgxkkk.R;

/**
 * Tells ad addresses apart: any address holding one of the parts in the adBlockUrl array.
 */
public class ADFilterTool {
    public static boolean hasAd(Context context, String url) {
        // Substring test anywhere in url, and the first hit wins. The array is read again on every
        // call, and a null url throws.
        for (String adUrl : context.getResources().getStringArray(R.array.adBlockUrl)) {
            if (url.contains(adUrl)) {
                return true;
            }
        }
        return false;
    }
}
