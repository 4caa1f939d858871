// Stands in for Baidu Mobile Statistics (com.baidu.mobstat.StatService), which no registry serves: nothing is collected or sent.
package com.baidu.mobstat;

import android.content.Context;

public final class StatService {
    private static boolean sAuthorized;

    private StatService() {
    }

    /** Whether the user agreed to statistics; the real SDK collects nothing before. */
    public static void setAuthorizedState(Context context, boolean authorized) {
        sAuthorized = authorized;
    }

    public static void start(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId, String label, int count) {
    }

    public static void onEvent(Context context, String eventId, String label, int count, java.util.Map<String, String> attributes) {
    }
}
