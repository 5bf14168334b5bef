/*
 * Holds mipmap resource IDs for icons and images. The system picks mipmap entries by screen
 * density, and code reaches them by these ints through the resources API. IDs follow the
 * alphabetical order of the names, not any numbering in them.
 */
package com.yk.wifi.redrabbit;

public final class R$mipmap {
    public static final int aa = 2131492864;
    public static final int app_wifi_gps_indicator = 2131492865;
    public static final int bg_net_top = 2131492866;
    public static final int close_eye = 2131492867;
    /**
     * The six finish_ entries have consecutive values, 2131492868 to 2131492873, only because
     * their names sort next to each other.
     */
    public static final int finish_bdcs = 2131492868;
    public static final int finish_cjsd = 2131492869;
    public static final int finish_finish = 2131492870;
    public static final int finish_sdql = 2131492871;
    public static final int finish_sjjw = 2131492872;
    public static final int finish_wljs = 2131492873;
    public static final int ic_battery = 2131492874;
    /**
     * The values do not follow the counts in the names: ic_battery_four is 2131492875 and
     * ic_battery_one is 2131492876. Stepping by value from one variant to the next therefore lands
     * on the wrong image.
     */
    public static final int ic_battery_four = 2131492875;
    public static final int ic_battery_one = 2131492876;
    public static final int ic_battery_three = 2131492877;
    public static final int ic_battery_two = 2131492878;
    public static final int ic_dialog_float = 2131492879;
    public static final int ic_tem_label = 2131492880;
    public static final int ic_tem_label_green = 2131492881;
    public static final int ic_temp = 2131492882;
    public static final int ic_wave_bg = 2131492883;
    public static final int icon_app_clear = 2131492884;
    public static final int icon_back = 2131492885;
    public static final int icon_battery = 2131492886;
    public static final int icon_btn_home = 2131492887;
    public static final int icon_bz = 2131492888;
    /**
     * icon_cool, icon_cool_bg and icon_cool_selected are three independent IDs. The same holds for
     * each _bg partner, such as icon_fdjs and icon_fdjs_bg or icon_sjjw and icon_sjjw_bg.
     */
    public static final int icon_cool = 2131492889;
    public static final int icon_cool_bg = 2131492890;
    public static final int icon_cool_selected = 2131492891;
    public static final int icon_cooling = 2131492892;
    public static final int icon_deep_clear = 2131492893;
    public static final int icon_delete = 2131492894;
    public static final int icon_delete_user = 2131492895;
    public static final int icon_fdjs = 2131492896;
    public static final int icon_fdjs_bg = 2131492897;
    public static final int icon_gy_user = 2131492898;
    public static final int icon_history = 2131492899;
    public static final int icon_home_bg = 2131492900;
    /**
     * icon_home_n and icon_home_s happen to be adjacent, 2131492901 and 2131492902. That is not
     * true of every _n/_s pair, so never derive one from the other.
     */
    public static final int icon_home_n = 2131492901;
    public static final int icon_home_s = 2131492902;
    public static final int icon_home_setting = 2131492903;
    public static final int icon_home_wifi_bg = 2131492904;
    public static final int icon_laun_battery = 2131492905;
    public static final int icon_laun_clear = 2131492906;
    public static final int icon_laun_cool = 2131492907;
    public static final int icon_logo = 2131492908;
    public static final int icon_mine_about_us = 2131492909;
    public static final int icon_mine_detailed = 2131492910;
    public static final int icon_mine_feedback = 2131492911;
    /**
     * icon_mine_n is 2131492912 but icon_mine_s is 2131492914, because icon_mine_pri sorts between
     * them. Adding one to the _n ID gives icon_mine_pri.
     */
    public static final int icon_mine_n = 2131492912;
    public static final int icon_mine_pri = 2131492913;
    public static final int icon_mine_s = 2131492914;
    public static final int icon_mine_sdk = 2131492915;
    public static final int icon_mine_updata = 2131492916;
    public static final int icon_mine_user = 2131492917;
    public static final int icon_mortgage = 2131492918;
    public static final int icon_mortgage_selected = 2131492919;
    public static final int icon_netspeed_delete = 2131492920;
    public static final int icon_netspeed_ph = 2131492921;
    public static final int icon_netspped_modle = 2131492922;
    public static final int icon_netspped_name = 2131492923;
    public static final int icon_news = 2131492924;
    public static final int icon_pro_a = 2131492925;
    public static final int icon_pro_b = 2131492926;
    public static final int icon_pro_c = 2131492927;
    public static final int icon_pro_d = 2131492928;
    public static final int icon_pro_e = 2131492929;
    public static final int icon_pro_push = 2131492930;
    public static final int icon_select_n = 2131492931;
    public static final int icon_select_s = 2131492932;
    public static final int icon_shoe_comment_dimens_close = 2131492933;
    public static final int icon_sjjs = 2131492934;
    public static final int icon_sjjs_bg = 2131492935;
    public static final int icon_sjjw = 2131492936;
    public static final int icon_sjjw_bg = 2131492937;
    public static final int icon_user_sz = 2131492938;
    public static final int icon_user_userxy = 2131492939;
    public static final int icon_video = 2131492940;
    public static final int icon_warn = 2131492941;
    public static final int icon_wf_close = 2131492942;
    public static final int icon_wf_connect = 2131492943;
    /**
     * icon_wifi1 to icon_wifi4 ascend from 2131492944 to 2131492947. The next value, 2131492948,
     * is icon_wifi_connect, so arithmetic past icon_wifi4 reaches a different image.
     */
    public static final int icon_wifi1 = 2131492944;
    public static final int icon_wifi2 = 2131492945;
    public static final int icon_wifi3 = 2131492946;
    public static final int icon_wifi4 = 2131492947;
    public static final int icon_wifi_connect = 2131492948;
    /**
     * icon_wifi_lock1 to icon_wifi_lock4 are 2131492949 to 2131492952 and are separate from the
     * icon_wifi1 to icon_wifi4 set.
     */
    public static final int icon_wifi_lock1 = 2131492949;
    public static final int icon_wifi_lock2 = 2131492950;
    public static final int icon_wifi_lock3 = 2131492951;
    public static final int icon_wifi_lock4 = 2131492952;
    public static final int icon_wlcs = 2131492953;
    public static final int icon_wlcs_bg = 2131492954;
    public static final int icon_xyzc = 2131492955;
    public static final int icon_yjfk = 2131492956;
    public static final int icon_ys = 2131492957;
    public static final int iv_anquan = 2131492958;
    public static final int iv_arrow_right = 2131492959;
    public static final int iv_back_white = 2131492960;
    public static final int iv_bg_user = 2131492961;
    public static final int iv_black_fock = 2131492962;
    public static final int iv_close = 2131492963;
    public static final int iv_coling_finish = 2131492964;
    public static final int iv_coling_finish_one = 2131492965;
    public static final int iv_dialog_home_two = 2131492966;
    public static final int iv_gif_js = 2131492967;
    public static final int iv_gif_zq = 2131492968;
    public static final int iv_home_bg = 2131492969;
    public static final int iv_no_wifi = 2131492970;
    /**
     * iv_push_n and iv_push_s, like icon_select_n and icon_select_s, are two stand-alone IDs, each
     * loaded on its own.
     */
    public static final int iv_push_n = 2131492971;
    public static final int iv_push_s = 2131492972;
    public static final int iv_scan_complate = 2131492973;
    public static final int iv_splash_ani = 2131492974;
    public static final int iv_splash_bottom = 2131492975;
    public static final int iv_wf_refresh = 2131492976;
    public static final int iv_wifi_no_open = 2131492977;
    public static final int netspeed_bg = 2131492978;
    public static final int netspeed_history_empty = 2131492979;
    /**
     * open_eye (2131492980) and close_eye (2131492867) lie far apart, because the names sort far
     * apart.
     */
    public static final int open_eye = 2131492980;
    public static final int rb_choose = 2131492981;
    public static final int rb_no_choose = 2131492982;
    public static final int record_close = 2131492983;
    public static final int text_new_version = 2131492984;
    public static final int trans_bro = 2131492985;
    public static final int trans_logo = 2131492986;

    /**
     * Private, because the class only carries static constants.
     */
    private R$mipmap() {
    }
}
