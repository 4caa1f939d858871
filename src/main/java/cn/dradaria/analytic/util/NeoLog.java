/*
 * Thin wrappers over android.util.Log that print only while a debug switch is on. Plain methods
 * check AppConfig.isDebug(), while the Sdk-suffixed ones check the static
 * NubiaConfig.sIsDebugMode. Both switches are read on every call, so turning one on or off affects
 * the next message. Overloads without a tag log under "NeoLog".
 */
package cn.dradaria.analytic.util;

import android.util.Log;

import cn.dradaria.analytic.sdk.NubiaConfig;

public class NeoLog {

    /**
     * Tag used by all one-argument overloads.
     */
    private static final String TAG = "NeoLog";

    //Debug
    public static void d(String log) {
        // The message string is built by the caller before this check, so its concatenation cost
        // is paid even when nothing is printed.
        if (AppConfig.isDebug()) {
            Log.d(TAG, log);
        }
    }

    /**
     * Gated by the SDK flag rather than the app flag, so SDK output can be switched on or off
     * separately from the app's.
     */
    public static void dSdk(String log) {
        if (NubiaConfig.sIsDebugMode) {
            Log.d(TAG, log);
        }
    }

    //Error
    public static void e(String log) {
        if (AppConfig.isDebug()) {
            Log.e(TAG, log);
        }
    }

    public static void eSdk(String log) {
        if (NubiaConfig.sIsDebugMode) {
            Log.e(TAG, log);
        }
    }

    //Info
    public static void i(String log) {
        if (AppConfig.isDebug()) {
            Log.i(TAG, log);
        }
    }

    public static void iSdk(String log) {
        if (NubiaConfig.sIsDebugMode) {
            Log.i(TAG, log);
        }
    }

    //Verbose
    public static void v(String log) {
        if (AppConfig.isDebug()) {
            Log.v(TAG, log);
        }
    }

    public static void vSdk(String log) {
        if (NubiaConfig.sIsDebugMode) {
            Log.v(TAG, log);
        }
    }

    //Warn
    public static void w(String log) {
        if (AppConfig.isDebug()) {
            Log.w(TAG, log);
        }
    }

    public static void wSdk(String log) {
        if (NubiaConfig.sIsDebugMode) {
            Log.w(TAG, log);
        }
    }

    //Debug
    public static void d(String tag, String log) {
        // The two-argument overloads pass the caller's tag straight to Log and keep the same
        // gating as their one-argument twins.
        if (AppConfig.isDebug()) {
            Log.d(tag, log);
        }
    }

    public static void dSdk(String tag, String log) {
        if (NubiaConfig.sIsDebugMode) {
            Log.d(tag, log);
        }
    }

    //Error
    public static void e(String tag, String log) {
        if (AppConfig.isDebug()) {
            Log.e(tag, log);
        }
    }

    public static void eSdk(String tag, String log) {
        if (NubiaConfig.sIsDebugMode) {
            Log.e(tag, log);
        }
    }

    //Info
    public static void i(String tag, String log) {
        if (AppConfig.isDebug()) {
            Log.i(tag, log);
        }
    }

    public static void iSdk(String tag, String log) {
        if (NubiaConfig.sIsDebugMode) {
            Log.i(tag, log);
        }
    }

    //Verbose
    public static void v(String tag, String log) {
        if (AppConfig.isDebug()) {
            Log.v(tag, log);
        }
    }

    public static void vSdk(String tag, String log) {
        if (NubiaConfig.sIsDebugMode) {
            Log.v(tag, log);
        }
    }

    //Warn
    public static void w(String tag, String log) {
        if (AppConfig.isDebug()) {
            Log.w(tag, log);
        }
    }

    public static void wSdk(String tag, String log) {
        if (NubiaConfig.sIsDebugMode) {
            Log.w(tag, log);
        }
    }
}
