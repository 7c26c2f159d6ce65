/*
 * Maps each mipmap image name to the int resource ID the platform uses to look up that image at
 * run time. Every value packs three parts into one int: 0x7f in the top byte, 0x03 in the next
 * byte for the type shared by all entries here, and an entry index in the low 16 bits. The indices
 * start at zero and rise by one per constant, and the constants appear in ASCII order of their
 * names, so position in the list and index agree. Callers read these fields directly; there is no
 * state and no required call order.
 */
package com.quatatia.kaw.wzjzn;

/**
 * Holds only static final int fields and declares no methods, so nothing here is ever instantiated
 * for use. Because each field is a compile-time constant, javac copies its value into every class
 * that reads it rather than reading it from here. Changing a value without recompiling those
 * classes leaves them holding the old number.
 */
public final class R$mipmap {
    /**
     * Worked decoding: 0x7f030000 splits into 0x7f, type 0x03 and entry 0x0000, so this first name
     * in sort order gets index 0.
     */
    public static final int analysis_01 = 0x7f030000;
    public static final int analysis_02 = 0x7f030001;
    public static final int analysis_03 = 0x7f030002;
    public static final int analysis_04 = 0x7f030003;
    public static final int analysis_05 = 0x7f030004;
    public static final int analysis_06 = 0x7f030005;
    public static final int analysis_07 = 0x7f030006;
    public static final int analysis_08 = 0x7f030007;
    public static final int analysis_09 = 0x7f030008;
    /**
     * Continues the run directly from analysis_09 at 0x7f030008. Adding one gives 0x7f030009,
     * showing that groups of names share one counter rather than starting their own.
     */
    public static final int app_bg_02 = 0x7f030009;
    public static final int app_bg_03 = 0x7f03000a;
    public static final int app_bg_04 = 0x7f03000b;
    public static final int app_bg_05 = 0x7f03000c;
    public static final int app_bg_06 = 0x7f03000d;
    public static final int app_bg_07 = 0x7f03000e;
    public static final int app_bg_08 = 0x7f03000f;
    public static final int app_bg_09 = 0x7f030010;
    public static final int app_bg_10 = 0x7f030011;
    public static final int app_bg_11 = 0x7f030012;
    public static final int app_bg_12 = 0x7f030013;
    public static final int app_bg_13 = 0x7f030014;
    public static final int app_bg_14 = 0x7f030015;
    /**
     * The order banner, banner2, banner_01 follows character codes. A name that is a prefix of
     * another sorts first, and '2' (0x32) sorts before '_' (0x5F), so banner2 comes before every
     * banner_ entry.
     */
    public static final int banner = 0x7f030016;
    public static final int banner2 = 0x7f030017;
    public static final int banner_01 = 0x7f030018;
    public static final int banner_02 = 0x7f030019;
    public static final int banner_03 = 0x7f03001a;
    public static final int banner_04 = 0x7f03001b;
    public static final int banner_05 = 0x7f03001c;
    public static final int banner_my_bg = 0x7f03001d;
    public static final int banner_red = 0x7f03001e;
    public static final int banner_sg = 0x7f03001f;
    public static final int banner_shequ = 0x7f030020;
    public static final int banner_shuju = 0x7f030021;
    public static final int banner_waiting = 0x7f030022;
    /**
     * bg_ names follow all the banner entries because the second letter 'g' sorts after 'a'. The
     * index keeps climbing from banner_waiting's 0x22 to 0x23 here.
     */
    public static final int bg_01 = 0x7f030023;
    public static final int bg_02 = 0x7f030024;
    public static final int bg_03 = 0x7f030025;
    public static final int bg_04 = 0x7f030026;
    public static final int bg_05 = 0x7f030027;
    public static final int bg_06 = 0x7f030028;
    public static final int bg_07 = 0x7f030029;
    public static final int bg_08 = 0x7f03002a;
    public static final int bg_09 = 0x7f03002b;
    public static final int bg_10 = 0x7f03002c;
    public static final int bg_ban_yuan = 0x7f03002d;
    public static final int bg_black = 0x7f03002e;
    public static final int bg_blue = 0x7f03002f;
    public static final int bg_btn_tran = 0x7f030030;
    public static final int bg_line = 0x7f030031;
    public static final int bg_liubian = 0x7f030032;
    public static final int bg_main = 0x7f030033;
    public static final int bg_my_title = 0x7f030034;
    public static final int bg_red = 0x7f030035;
    /**
     * bg_zc is the last bg_ name, and btn_blue_gz follows it. 'b','g' sorts before 'b','t', so the
     * second character decides the order between these groups.
     */
    public static final int bg_zc = 0x7f030036;
    public static final int btn_blue_gz = 0x7f030037;
    public static final int camera = 0x7f030038;
    public static final int check = 0x7f030039;
    public static final int community_main_1 = 0x7f03003a;
    public static final int community_main_2 = 0x7f03003b;
    public static final int community_main_3 = 0x7f03003c;
    public static final int community_main_4 = 0x7f03003d;
    public static final int community_main_5 = 0x7f03003e;
    public static final int data_home_icon_1 = 0x7f03003f;
    public static final int data_home_icon_2 = 0x7f030040;
    public static final int data_home_icon_3 = 0x7f030041;
    public static final int data_home_icon_4 = 0x7f030042;
    public static final int data_home_icon_5 = 0x7f030043;
    public static final int data_home_icon_6 = 0x7f030044;
    public static final int data_home_icon_7 = 0x7f030045;
    public static final int data_home_icon_8 = 0x7f030046;
    public static final int data_home_icon_9 = 0x7f030047;
    public static final int default_image = 0x7f030048;
    public static final int dot_gray = 0x7f030049;
    public static final int find_city = 0x7f03004a;
    public static final int find_dot = 0x7f03004b;
    public static final int find_dot_sel = 0x7f03004c;
    public static final int history_bg_light = 0x7f03004d;
    public static final int history_bg_pic = 0x7f03004e;
    public static final int home_banner_01 = 0x7f03004f;
    public static final int home_banner_02 = 0x7f030050;
    public static final int home_banner_03 = 0x7f030051;
    public static final int home_banner_04 = 0x7f030052;
    /**
     * home_banner_2 lands after home_banner_04 rather than among the single-digit names. The first
     * differing character is '2' against '0', and '0' is lower.
     */
    public static final int home_banner_2 = 0x7f030053;
    public static final int home_banner_36 = 0x7f030054;
    public static final int home_banner_4 = 0x7f030055;
    public static final int home_banner_dahai = 0x7f030056;
    public static final int home_banner_lanqiu = 0x7f030057;
    public static final int home_banner_mz = 0x7f030058;
    public static final int home_banner_quan = 0x7f030059;
    public static final int home_banner_wenzi = 0x7f03005a;
    public static final int home_banner_z1 = 0x7f03005b;
    public static final int home_banner_z2 = 0x7f03005c;
    public static final int home_banner_z3 = 0x7f03005d;
    public static final int home_banner_z4 = 0x7f03005e;
    public static final int home_banner_z401 = 0x7f03005f;
    /**
     * The home_bar_ entries show underscore ordering. home_bar_1 is followed by home_bar_11,
     * home_bar_11_sel, home_bar_12 and home_bar_12_sel, and only then by home_bar_1_sel. After the
     * shared "home_bar_1", the next character is a digit in the first names and '_' in
     * home_bar_1_sel, and digits (0x30 to 0x39) sort below '_'.
     */
    public static final int home_bar_1 = 0x7f030060;
    public static final int home_bar_11 = 0x7f030061;
    public static final int home_bar_11_sel = 0x7f030062;
    public static final int home_bar_12 = 0x7f030063;
    public static final int home_bar_12_sel = 0x7f030064;
    /**
     * Entry 0x65 is decimal 101. home_bar_1_sel therefore sits five places after home_bar_1 at
     * 0x60, not next to it, because of the underscore rule above.
     */
    public static final int home_bar_1_sel = 0x7f030065;
    public static final int home_bar_2 = 0x7f030066;
    public static final int home_bar_21 = 0x7f030067;
    public static final int home_bar_21_sel = 0x7f030068;
    public static final int home_bar_22 = 0x7f030069;
    public static final int home_bar_22_sel = 0x7f03006a;
    public static final int home_bar_2_sel = 0x7f03006b;
    public static final int home_bar_3 = 0x7f03006c;
    public static final int home_bar_31 = 0x7f03006d;
    public static final int home_bar_31_sel = 0x7f03006e;
    public static final int home_bar_32 = 0x7f03006f;
    public static final int home_bar_32_sel = 0x7f030070;
    public static final int home_bar_3_sel = 0x7f030071;
    public static final int home_bar_4 = 0x7f030072;
    public static final int home_bar_41 = 0x7f030073;
    public static final int home_bar_41_sel = 0x7f030074;
    public static final int home_bar_42 = 0x7f030075;
    public static final int home_bar_42_sel = 0x7f030076;
    public static final int home_bar_4_sel = 0x7f030077;
    public static final int home_bar_5 = 0x7f030078;
    public static final int home_bar_51 = 0x7f030079;
    public static final int home_bar_51_sel = 0x7f03007a;
    public static final int home_bar_52 = 0x7f03007b;
    public static final int home_bar_52_sel = 0x7f03007c;
    public static final int home_bar_5_sel = 0x7f03007d;
    public static final int home_bar_6 = 0x7f03007e;
    public static final int home_bar_6_sel = 0x7f03007f;
    /**
     * The home_item_bg names mix one-digit and two-part suffixes. home_item_bg36_1 through
     * home_item_bg36_4 fall between home_item_bg3 and home_item_bg4, since "36" shares the leading
     * '3' and is longer.
     */
    public static final int home_item_bg1 = 0x7f030080;
    public static final int home_item_bg2 = 0x7f030081;
    public static final int home_item_bg3 = 0x7f030082;
    public static final int home_item_bg36_1 = 0x7f030083;
    public static final int home_item_bg36_2 = 0x7f030084;
    public static final int home_item_bg36_3 = 0x7f030085;
    public static final int home_item_bg36_4 = 0x7f030086;
    public static final int home_item_bg4 = 0x7f030087;
    public static final int home_item_bg5 = 0x7f030088;
    public static final int home_item_bg6 = 0x7f030089;
    /**
     * ic_11x5 opens the ic_ group because its first character after the prefix is a digit, which
     * sorts below any lowercase letter.
     */
    public static final int ic_11x5 = 0x7f03008a;
    public static final int ic_11x5_list = 0x7f03008b;
    public static final int ic_arrow_back = 0x7f03008c;
    public static final int ic_border_color_white_18dp = 0x7f03008d;
    public static final int ic_comment_grey600_18dp = 0x7f03008e;
    public static final int ic_dc3d = 0x7f03008f;
    public static final int ic_ddbp = 0x7f030090;
    public static final int ic_dlt = 0x7f030091;
    public static final int ic_dpc = 0x7f030092;
    public static final int ic_email_grey600_24dp = 0x7f030093;
    public static final int ic_fc3d = 0x7f030094;
    public static final int ic_gpc = 0x7f030095;
    /**
     * The numbered ic_home_ entries run 0x96 to 0x9d, eight consecutive indices for suffixes 1 to
     * 8. ic_home_notice follows at 0x9e because 'n' sorts after every digit.
     */
    public static final int ic_home_1 = 0x7f030096;
    public static final int ic_home_2 = 0x7f030097;
    public static final int ic_home_3 = 0x7f030098;
    public static final int ic_home_4 = 0x7f030099;
    public static final int ic_home_5 = 0x7f03009a;
    public static final int ic_home_6 = 0x7f03009b;
    public static final int ic_home_7 = 0x7f03009c;
    public static final int ic_home_8 = 0x7f03009d;
    public static final int ic_home_notice = 0x7f03009e;
    public static final int ic_launch_grey600_18dp = 0x7f03009f;
    public static final int ic_launcher = 0x7f0300a0;
    public static final int ic_launcher_round = 0x7f0300a1;
    public static final int ic_lock_outline_grey600_24dp = 0x7f0300a2;
    public static final int ic_mine_select = 0x7f0300a3;
    public static final int ic_msg_head = 0x7f0300a4;
    public static final int ic_navigate_before_white_24dp = 0x7f0300a5;
    public static final int ic_news_title = 0x7f0300a6;
    public static final int ic_perm_identity_grey600_24dp = 0x7f0300a7;
    public static final int ic_pl3 = 0x7f0300a8;
    public static final int ic_pl5 = 0x7f0300a9;
    public static final int ic_qcc = 0x7f0300aa;
    public static final int ic_qlc = 0x7f0300ab;
    public static final int ic_qxc = 0x7f0300ac;
    public static final int ic_scjqc = 0x7f0300ad;
    public static final int ic_sfc = 0x7f0300ae;
    public static final int ic_share = 0x7f0300af;
    public static final int ic_ssc = 0x7f0300b0;
    public static final int ic_ssq = 0x7f0300b1;
    public static final int ic_thumb_up_grey600_18dp = 0x7f0300b2;
    public static final int ic_visibility_grey600_18dp = 0x7f0300b3;
    public static final int ic_visibility_off_grey600_18dp = 0x7f0300b4;
    public static final int ic_warning_amber_18dp = 0x7f0300b5;
    /**
     * icon takes 0xb6, ahead of icon_01, because a name that is a strict prefix of another sorts
     * first.
     */
    public static final int icon = 0x7f0300b6;
    public static final int icon_01 = 0x7f0300b7;
    public static final int icon_02 = 0x7f0300b8;
    public static final int icon_03 = 0x7f0300b9;
    public static final int icon_04 = 0x7f0300ba;
    public static final int icon_05 = 0x7f0300bb;
    public static final int icon_06 = 0x7f0300bc;
    public static final int icon_07 = 0x7f0300bd;
    public static final int icon_08 = 0x7f0300be;
    /**
     * icon_1 follows icon_08 instead of preceding it. The two names first differ at '1' against
     * '0', so every icon_0x name goes first.
     */
    public static final int icon_1 = 0x7f0300bf;
    /**
     * icon_addpic_unfocused4 directly follows icon_addpic_unfocused because it extends that name
     * with one more character.
     */
    public static final int icon_addpic_unfocused = 0x7f0300c0;
    public static final int icon_addpic_unfocused4 = 0x7f0300c1;
    public static final int icon_announcement = 0x7f0300c2;
    public static final int icon_app = 0x7f0300c3;
    public static final int icon_back = 0x7f0300c4;
    public static final int icon_blue = 0x7f0300c5;
    public static final int icon_cz = 0x7f0300c6;
    public static final int icon_down = 0x7f0300c7;
    public static final int icon_haomatuijian = 0x7f0300c8;
    public static final int icon_head = 0x7f0300c9;
    public static final int icon_head_default = 0x7f0300ca;
    public static final int icon_head_default1 = 0x7f0300cb;
    public static final int icon_home_count1 = 0x7f0300cc;
    public static final int icon_home_more = 0x7f0300cd;
    public static final int icon_lishi = 0x7f0300ce;
    public static final int icon_loading = 0x7f0300cf;
    public static final int icon_loding_error = 0x7f0300d0;
    public static final int icon_lts = 0x7f0300d1;
    public static final int icon_master_detail_default = 0x7f0300d2;
    public static final int icon_master_detail_dlt = 0x7f0300d3;
    public static final int icon_master_detail_f3d = 0x7f0300d4;
    public static final int icon_master_detail_pl3 = 0x7f0300d5;
    public static final int icon_master_detail_qilecai = 0x7f0300d6;
    public static final int icon_master_detail_ssq = 0x7f0300d7;
    public static final int icon_more = 0x7f0300d8;
    public static final int icon_news = 0x7f0300d9;
    public static final int icon_no_data = 0x7f0300da;
    public static final int icon_rebot = 0x7f0300db;
    public static final int icon_red = 0x7f0300dc;
    public static final int icon_rm = 0x7f0300dd;
    public static final int icon_sz = 0x7f0300de;
    public static final int icon_tongzhi = 0x7f0300df;
    public static final int icon_y2 = 0x7f0300e0;
    public static final int icon_yw = 0x7f0300e1;
    public static final int icon_zhuanjia = 0x7f0300e2;
    public static final int icon_zjjg = 0x7f0300e3;
    /**
     * img_ names come after every icon_ name. At the third character, 'g' (0x67) is higher than
     * 'c' (0x63).
     */
    public static final int img_about = 0x7f0300e4;
    public static final int img_account = 0x7f0300e5;
    public static final int img_back = 0x7f0300e6;
    public static final int img_bank_card = 0x7f0300e7;
    public static final int img_bet = 0x7f0300e8;
    public static final int img_coin = 0x7f0300e9;
    public static final int img_contact = 0x7f0300ea;
    public static final int img_customer_service = 0x7f0300eb;
    public static final int img_drop = 0x7f0300ec;
    public static final int img_helper = 0x7f0300ed;
    public static final int img_id_card = 0x7f0300ee;
    public static final int img_lock = 0x7f0300ef;
    public static final int img_msg = 0x7f0300f0;
    public static final int img_msg_head = 0x7f0300f1;
    public static final int img_next = 0x7f0300f2;
    public static final int img_notify = 0x7f0300f3;
    public static final int img_points = 0x7f0300f4;
    public static final int img_sms = 0x7f0300f5;
    public static final int img_tab_bottom = 0x7f0300f6;
    public static final int img_zst = 0x7f0300f7;
    public static final int item_bg = 0x7f0300f8;
    public static final int item_bg1 = 0x7f0300f9;
    /**
     * k3_ entries follow item_bg1 because 'k' sorts after 'i'. Their indices run from 0xfa past
     * 0xff into 0x100 and beyond, and the low 16 bits absorb that carry without touching the 0x03
     * type byte.
     */
    public static final int k3_icon_1 = 0x7f0300fa;
    public static final int k3_icon_2 = 0x7f0300fb;
    public static final int k3_icon_3 = 0x7f0300fc;
    public static final int k3_icon_4 = 0x7f0300fd;
    public static final int k3_icon_5 = 0x7f0300fe;
    public static final int k3_icon_6 = 0x7f0300ff;
    public static final int k3_icon_7 = 0x7f030100;
    public static final int k3_icon_8 = 0x7f030101;
    /**
     * k3_kjdh_ entries sort after all k3_icon_ entries because 'k' is higher than 'i' at the
     * fourth character.
     */
    public static final int k3_kjdh_1 = 0x7f030102;
    public static final int k3_kjdh_2 = 0x7f030103;
    public static final int k3_kjdh_3 = 0x7f030104;
    public static final int k3_kjdh_4 = 0x7f030105;
    public static final int k3_kjdh_5 = 0x7f030106;
    public static final int k3_kjdh_6 = 0x7f030107;
    /**
     * The index crosses into three hex digits here, at 0x108. The 16-bit entry field allows up to
     * 0xffff entries before it would overflow into the type byte.
     */
    public static final int mall_order_detail_cancle = 0x7f030108;
    public static final int mall_order_detail_pay = 0x7f030109;
    public static final int my_account_about = 0x7f03010a;
    public static final int my_account_collection = 0x7f03010b;
    public static final int my_account_data = 0x7f03010c;
    public static final int my_account_friend = 0x7f03010d;
    public static final int my_account_jieshao = 0x7f03010e;
    public static final int my_account_merits = 0x7f03010f;
    public static final int my_account_ranking = 0x7f030110;
    public static final int my_account_setting = 0x7f030111;
    public static final int my_account_study = 0x7f030112;
    public static final int my_account_yijian = 0x7f030113;
    public static final int my_account_zhushou = 0x7f030114;
    public static final int my_item_about = 0x7f030115;
    public static final int my_item_arrow = 0x7f030116;
    /**
     * net_error sits between my_item_arrow and shequ_icon_1 purely by its leading letter 'n'. Its
     * index 0x117 is one above the previous entry.
     */
    public static final int net_error = 0x7f030117;
    public static final int shequ_icon_1 = 0x7f030118;
    public static final int shequ_icon_2 = 0x7f030119;
    public static final int theme_bg_yinying = 0x7f03011a;
    public static final int to = 0x7f03011b;
    public static final int update_bg = 0x7f03011c;
    public static final int user_bg = 0x7f03011d;
    public static final int user_bg2 = 0x7f03011e;
    /**
     * The two user_info_ names keep their spelling as written. Code that looks them up by name
     * must use the exact field names, since nothing here maps alternate spellings.
     */
    public static final int user_info_female_sel = 0x7f03011f;
    public static final int user_info_male_slect = 0x7f030120;
    public static final int vertical_line = 0x7f030121;
    /**
     * As the last constant, this holds the highest index, 0x122, which is decimal 290. With
     * indices starting at 0 and no gaps, the class defines 291 IDs, matching the field count from
     * analysis_01 to here.
     */
    public static final int welcome_bg = 0x7f030122;
}
