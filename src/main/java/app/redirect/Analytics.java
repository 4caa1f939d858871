package app.redirect;

import android.content.Context;

import java.util.Map;

/** The app's analytics wrapper (ReYun / Baidu statistics): no statistics service is used here, so it records nothing. */
public final class Analytics {
    private Analytics() {}

    public static void init(Context context) {}
    public static void enable(Context context) {}
    public static void disable(Context context) {}
    public static void onPageStart(String page) {}
    public static void setUserId(String userId, Map<String, Object> extra) {}
    public static void trackEvent(String name, String key, String value, Map<String, Object> extra) {}
}
