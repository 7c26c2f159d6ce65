package com.quatatia.kaw.wzjzn.xiaominew.jiarenziliao;

import com.quatatia.kaw.wzjzn.xiaomi.itdz.ItdzOpenActivity;

/**
 * The detail screen of FragmentJiaRenHome: the article screen, opened with "webUrl" and
 * "article_title".
 */
public class JiaRenResultActivity extends ItdzOpenActivity {
}
