/*
 * Wraps android.util.Log so that each message is written only when BuildConfig.isDebug() is true
 * or isShowLog is set; otherwise every call does nothing. The one-argument overloads use the
 * class's fixed TAG, and the two-argument overloads use the caller's tag.
 */
package cn.dradaria.neopush.commons;

import android.util.Log;

public class NeoLog {

    /**
     * Any code can set this at runtime to enable output in non-debug builds. It is neither
     * volatile nor synchronized.
     */
    public static boolean isShowLog = false;
    private static final String TAG = "NubiaPush";

    public static void d(String msg) {
        if (BuildConfig.isDebug() || isShowLog) {
            Log.d(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (BuildConfig.isDebug() || isShowLog) {
            Log.w(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (BuildConfig.isDebug() || isShowLog) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (BuildConfig.isDebug() || isShowLog) {
            Log.e(TAG, msg);
        }
    }

    public static void v(String msg) {
        if (BuildConfig.isDebug() || isShowLog) {
            Log.v(TAG, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.isDebug() || isShowLog) {
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (BuildConfig.isDebug() || isShowLog) {
            Log.w(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (BuildConfig.isDebug() || isShowLog) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.isDebug() || isShowLog) {
            Log.e(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (BuildConfig.isDebug() || isShowLog) {
            Log.v(tag, msg);
        }
    }

}
