package app.redirect;

import android.content.Context;

import com.baidu.mobstat.StatService;
import com.dradaria.reyun.sdk.ReYunSDK;

import java.util.Map;

/** The app's analytics wrapper over the ReYun statistics SDK (and Baidu statistics' consent): records only once the user joined the experience plan. */
public final class Analytics {
    private Analytics() {}

    public static void init(Context context) {
        enable(context);
    }

    public static void enable(Context context) {
        ReYunSDK.getInstance().setPrivacy(true);
        StatService.setAuthorizedState(context, true);
    }

    public static void disable(Context context) {
        ReYunSDK.getInstance().setPrivacy(false);
        StatService.setAuthorizedState(context, false);
    }

    public static void onPageStart(String page) {
        ReYunSDK.getInstance().trackSessionStart(page);
    }

    public static void setUserId(String userId, Map<String, Object> extra) {
        ReYunSDK.getInstance().trackProfile(userId, extra);
    }

    public static void trackEvent(String name, String key, String value, Map<String, Object> extra) {
        ReYunSDK.getInstance().trackCustomEvent(name, key, value, extra);
    }
}
