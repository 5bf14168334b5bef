/*
 * Holds the one raw resource ID; raw resources keep their file bytes as-is.
 */
package com.yk.wifi.redrabbit;

public final class R$raw {
    public static final int keep = 2131623936;

    private R$raw() {
    }
}
