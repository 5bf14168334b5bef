/*
 * Holds layout resource IDs, the ints passed when an activity, dialog, fragment or list item
 * inflates its layout. Field names follow the layout file names, so renaming a file renames the
 * constant and breaks every reference to it.
 */
package com.yk.wifi.redrabbit;

public final class R$layout {
    public static final int activity_mortgage = 2131427356;
    /**
     * activity_mortgage_result and layout_mortgage_result are different layouts with different
     * IDs. Inflating one in place of the other still compiles, but it builds the wrong view tree,
     * and lookups of views from the other layout then find nothing.
     */
    public static final int activity_mortgage_result = 2131427357;
    public static final int activity_network_speed = 2131427358;
    public static final int activity_network_speed_finish = 2131427359;
    public static final int activity_network_speed_history = 2131427360;
    public static final int activity_phone_coling_finish = 2131427361;
    public static final int activity_phone_cool_start = 2131427362;
    /**
     * activity_phone_cooling and tt_activity_cooling_phone are two separate layouts, as are
     * activity_phone_coling_finish and activity_phone_cool_start. Choose the one whose view IDs
     * the calling code expects.
     */
    public static final int activity_phone_cooling = 2131427363;
    public static final int dialog_first_tip = 2131427381;
    /**
     * dialog_netspeed_delete, tt_dialog_delete and tt_dialog_delete_user each have their own ID
     * and content.
     */
    public static final int dialog_netspeed_delete = 2131427382;
    public static final int fragment_home = 2131427383;
    public static final int fragment_mine = 2131427384;
    public static final int fragment_mortgage = 2131427385;
    public static final int item_app = 2131427386;
    public static final int item_month = 2131427387;
    public static final int item_netspeed_history = 2131427388;
    public static final int item_netspeed_history_empty = 2131427389;
    public static final int item_phone_cpu = 2131427390;
    public static final int layout_mortgage_business = 2131427391;
    public static final int layout_mortgage_com_result = 2131427392;
    public static final int layout_mortgage_combination = 2131427393;
    public static final int layout_mortgage_provident_fund = 2131427394;
    public static final int layout_mortgage_result = 2131427395;
    /**
     * layout_top_black and tt_layout_top_white are distinct layouts with distinct IDs.
     */
    public static final int layout_top_black = 2131427396;
    public static final int tt_activity_about_us = 2131427476;
    public static final int tt_activity_activity_finish = 2131427477;
    public static final int tt_activity_battery_opt = 2131427478;
    public static final int tt_activity_cooling_phone = 2131427479;
    public static final int tt_activity_deep_clear = 2131427480;
    public static final int tt_activity_feedback = 2131427481;
    public static final int tt_activity_main = 2131427482;
    public static final int tt_activity_manage_space = 2131427483;
    public static final int tt_activity_mine = 2131427484;
    public static final int tt_activity_net_speed = 2131427485;
    public static final int tt_activity_phone_speed = 2131427486;
    public static final int tt_activity_protect = 2131427487;
    public static final int tt_activity_safe_speed = 2131427488;
    public static final int tt_activity_splash = 2131427489;
    public static final int tt_activity_usage_dialog = 2131427490;
    public static final int tt_activity_wifi_detail = 2131427491;
    public static final int tt_app_splash_dialog_agreement = 2131427492;
    public static final int tt_app_web_activity = 2131427493;
    public static final int tt_app_wifi_gps_guide_dialog = 2131427494;
    public static final int tt_dialog_bz = 2131427495;
    public static final int tt_dialog_delete = 2131427496;
    public static final int tt_dialog_delete_user = 2131427497;
    public static final int tt_dialog_float = 2131427498;
    public static final int tt_dialog_home2 = 2131427499;
    public static final int tt_dialog_kf = 2131427500;
    public static final int tt_dialog_location_permission = 2131427501;
    public static final int tt_dialog_new_version = 2131427502;
    public static final int tt_dialog_wifi_connect = 2131427503;
    public static final int tt_dialog_wifi_disconnect = 2131427504;
    public static final int tt_fragment_progress_dialog = 2131427505;
    public static final int tt_item_finish = 2131427506;
    public static final int tt_item_finish_content = 2131427507;
    public static final int tt_layout_top_white = 2131427508;
    public static final int tt_splash_dialog_permission = 2131427509;

    /**
     * Private, because the class only carries static constants.
     */
    private R$layout() {
    }
}
