/*
 * Holds animation resource IDs as int constants that code passes when loading each animation
 * resource.
 */
package com.yk.wifi.redrabbit;

public final class R$anim {
    public static final int base_bottom_in = 2130771980;
    public static final int base_bottom_out = 2130771981;
    public static final int rotate_animation = 2130772008;

    private R$anim() {
    }
}
