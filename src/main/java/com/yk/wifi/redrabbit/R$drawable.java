/*
 * Holds drawable resource IDs that views take as backgrounds, images or progress drawables. Each
 * int is a handle that the resources API resolves to a Drawable at runtime, and the values must
 * match the packaged resource table, so they are not edited by hand.
 */
package com.yk.wifi.redrabbit;

public final class R$drawable {
    public static final int bg_64dace = 2131165278;
    public static final int bg_home_look = 2131165279;
    public static final int bg_round_white_10 = 2131165280;
    public static final int bg_round_white_6 = 2131165281;
    public static final int bg_update = 2131165282;
    /**
     * Field names follow the drawable file names. Renaming a file renames its constant, and every
     * reference must change with it.
     */
    public static final int checkbox_push_style = 2131165293;
    public static final int edit_cursor = 2131165299;
    public static final int gradient_blue_22 = 2131165300;
    public static final int ic_close2 = 2131165302;
    public static final int ic_triangle_abnormal = 2131165309;
    public static final int ic_version = 2131165310;
    public static final int progressbar = 2131165345;
    public static final int protect_selector = 2131165346;
    public static final int protect_text_selector = 2131165347;
    public static final int rb_selected_yellow = 2131165348;
    public static final int rb_selecter = 2131165349;
    public static final int scanprogress = 2131165350;
    /**
     * The shape_ entries are plain IDs. Their name suffixes are never read by code, so what each
     * one draws comes only from its resource file.
     */
    public static final int shape_0041ff_22 = 2131165351;
    public static final int shape_0041ff_white_22 = 2131165352;
    public static final int shape_02cdd2_ring_8 = 2131165353;
    public static final int shape_20fff_20 = 2131165354;
    public static final int shape_3062ff_18 = 2131165355;
    public static final int shape_30fff_22 = 2131165356;
    public static final int shape_30ffffff_4 = 2131165357;
    public static final int shape_3280ff_22 = 2131165358;
    public static final int shape_346bfb_22 = 2131165359;
    public static final int shape_37ae5a_10 = 2131165360;
    public static final int shape_396fff_22 = 2131165361;
    public static final int shape_3c7bff_2a57ff_22 = 2131165362;
    public static final int shape_5 = 2131165363;
    public static final int shape_5d91fe_50 = 2131165364;
    public static final int shape_bcbcbc_1 = 2131165365;
    public static final int shape_btn_cool = 2131165366;
    public static final int shape_btn_wifi_open = 2131165367;
    public static final int shape_c00c173_r9 = 2131165368;
    public static final int shape_d3d6e6_xx_1 = 2131165369;
    public static final int shape_d6d6d6_22 = 2131165370;
    public static final int shape_f8f8f8_5 = 2131165371;
    public static final int shape_ff6900_22 = 2131165372;
    public static final int shape_ff9a41_8 = 2131165373;
    public static final int shape_fff_10 = 2131165374;
    public static final int shape_fff_15 = 2131165375;
    public static final int shape_fff_22 = 2131165376;
    public static final int shape_fff_5 = 2131165377;
    public static final int shape_ffffff_10 = 2131165378;
    public static final int shape_ffffff_20 = 2131165379;
    public static final int shape_ffffff_22 = 2131165380;
    public static final int shape_ffffff_5 = 2131165381;
    public static final int shape_ffffff_accent_4 = 2131165382;
    public static final int shape_finish_top_bg = 2131165383;
    public static final int shape_lottie_bg = 2131165384;
    public static final int shape_main_btn = 2131165385;
    public static final int shape_pro_bg = 2131165386;
    public static final int shape_up_left = 2131165387;
    public static final int shape_white_396fff_5 = 2131165388;
    public static final int shape_white_999999_5 = 2131165389;
    public static final int shape_white_dddddd = 2131165390;
    /**
     * usage_anim and usage_anim1 to usage_anim8 are nine IDs with consecutive values, 2131165395
     * to 2131165403. Resource IDs can shift between builds, so refer to each by its field rather
     * than by adding an offset to another.
     */
    public static final int usage_anim = 2131165395;
    public static final int usage_anim1 = 2131165396;
    public static final int usage_anim2 = 2131165397;
    public static final int usage_anim3 = 2131165398;
    public static final int usage_anim4 = 2131165399;
    public static final int usage_anim5 = 2131165400;
    public static final int usage_anim6 = 2131165401;
    public static final int usage_anim7 = 2131165402;
    public static final int usage_anim8 = 2131165403;

    /**
     * Private, because the class only carries static constants.
     */
    private R$drawable() {
    }
}
