/*
 * Holds XML resource IDs; each int refers to one XML file under the app's xml resources.
 */
package com.yk.wifi.redrabbit;

public final class R$xml {
    public static final int appsflyer_backup_rules = 2131886080;
    public static final int file_paths = 2131886081;
    public static final int lock_screen = 2131886082;
    public static final int network_security_config = 2131886084;

    private R$xml() {
    }
}
