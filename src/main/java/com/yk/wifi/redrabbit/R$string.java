/*
 * Holds string resource IDs, which code resolves through the resources API to text for the current
 * locale.
 */
package com.yk.wifi.redrabbit;

public final class R$string {
    public static final int app_name = 2131689499;
    public static final int app_name1 = 2131689500;
    public static final int device_admin_title = 2131689515;
    public static final int loading = 2131689525;
    public static final int pro_title = 2131689598;

    private R$string() {
    }
}
