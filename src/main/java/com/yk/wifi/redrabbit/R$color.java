/*
 * Holds color resource IDs. Each int is a handle that the resources API resolves to a color, not a
 * color value itself, so passing one directly where a color is expected draws with the ID's bits.
 */
package com.yk.wifi.redrabbit;

public final class R$color {
    public static final int color000000 = 2131034158;
    /**
     * color333333 and color_333333 are separate entries with separate IDs. The same holds for
     * color_F5F5F5 and color_f5f5f5, color_FFFFFF and color_ffffff, and color_C3C3C3 and
     * color_c3c3c3, because field names are case-sensitive.
     */
    public static final int color333333 = 2131034159;
    /**
     * A color resource, not the attribute R$attr.colorAccent. The two have different IDs and
     * cannot stand in for each other.
     */
    public static final int colorAccent = 2131034160;
    public static final int color_282828 = 2131034161;
    public static final int color_3062FF = 2131034162;
    public static final int color_333333 = 2131034163;
    public static final int color_333436 = 2131034164;
    public static final int color_383838 = 2131034165;
    public static final int color_484848 = 2131034166;
    public static final int color_6570FF = 2131034167;
    public static final int color_666666 = 2131034168;
    public static final int color_686868 = 2131034169;
    public static final int color_888888 = 2131034170;
    public static final int color_959595 = 2131034171;
    public static final int color_989898 = 2131034172;
    public static final int color_999999 = 2131034173;
    public static final int color_99ffffff = 2131034174;
    public static final int color_AAACB1 = 2131034175;
    public static final int color_AFB0B3 = 2131034176;
    public static final int color_C3C3C3 = 2131034177;
    public static final int color_EFF0FF = 2131034178;
    public static final int color_F5F5F5 = 2131034179;
    public static final int color_FFAC3C = 2131034180;
    public static final int color_FFF6EB = 2131034181;
    public static final int color_FFFFFF = 2131034182;
    public static final int color_c3c3c3 = 2131034183;
    public static final int color_ccffffff = 2131034184;
    public static final int color_d80000 = 2131034185;
    public static final int color_dddddd = 2131034186;
    public static final int color_e24533 = 2131034187;
    public static final int color_efefef = 2131034188;
    public static final int color_f5f5f5 = 2131034189;
    public static final int color_ffffff = 2131034190;
    public static final int color_item_bg = 2131034191;
    public static final int color_pink = 2131034192;
    public static final int color_yellow = 2131034193;
    public static final int text_color_primary_alpha_80 = 2131034353;
    public static final int transparent = 2131034356;
    public static final int white = 2131034357;

    /**
     * Private, because the class only carries static constants.
     */
    private R$color() {
    }
}
