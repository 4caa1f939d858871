/*
 * Holds a mutable debug flag that NubiaConfig reads once when it loads.
 */
package cn.dradaria.analytic.util;

public class AppConfig {
    public static final String ROOT_PATH   = "analytic";

    public static boolean isDebug() {
        return DEBUG;
    }

    public static boolean DEBUG = false;

}
