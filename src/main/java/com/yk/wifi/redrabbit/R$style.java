/*
 * Holds style and theme resource IDs that activities, dialogs and views take by int. Names such as
 * Dialog3 and DialogTheme2 are separate styles, each with its own ID.
 */
package com.yk.wifi.redrabbit;

public final class R$style {
    public static final int AppTheme = 2131755016;
    public static final int Dialog3 = 2131755240;
    public static final int DialogTheme2 = 2131755241;
    public static final int MyEditText = 2131755253;
    public static final int OnePxActStyle = 2131755254;
    public static final int StartTheme = 2131755307;
    public static final int UpdateDialog = 2131755534;
    public static final int VitroTheme = 2131755535;
    public static final int activity_usage_dialog = 2131755742;
    public static final int dialog_anim = 2131755743;
    public static final int oneLoadActivity = 2131755744;

    /**
     * Private, because the class only carries static constants.
     */
    private R$style() {
    }
}
