/*
 * Holds one static flag that stays false until other code sets it.
 */
package app.ui;

public class Config {

    public static boolean enabled;

}
