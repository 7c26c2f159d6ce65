/*
 * Reuses the whole channel page of FragmentITdzHome and swaps only the screen that a tapped link
 * opens.
 */
package com.quatatia.kaw.wzjzn.xiaominew.guoxue;

import android.content.Intent;

import com.quatatia.kaw.wzjzn.xiaomi.itdz.FragmentITdzHome;

/**
 * One GuoXue page. A link tapped in it opens GuoXueResultActivity.
 */
public class FragmentGuoXueHome extends FragmentITdzHome {

    /**
     * Declared again because the parent's getInstance builds a FragmentITdzHome; setUrl keeps the
     * address and title in the arguments here too.
     */
    public static FragmentGuoXueHome getInstance(String url, String nameTitle) {
        FragmentGuoXueHome fragment = new FragmentGuoXueHome();
        fragment.setUrl(url, nameTitle);
        return fragment;
    }

    @Override
    protected Intent articleIntent(String url) {
        // Only webUrl is passed; unlike the parent's intent, no article_title extra is added.
        return new Intent(getActivity(), GuoXueResultActivity.class).putExtra("webUrl", url);
    }
}
