package com.dradaria.reyun.sdk;

import android.content.Context;

import java.util.Map;

/**
 * Public entry of the ReYun statistics SDK: forwards to {@link ReYunSDKManager}.
 */
public final class ReYunSDK {
    public enum Environment { Dev, Debug, Release, Test }

    public enum EventSwitch { On, Off }

    private static final ReYunSDK INSTANCE = new ReYunSDK();

    private ReYunSDK() {
    }

    public static ReYunSDK getInstance() {
        return INSTANCE;
    }

    public static void setEnvironment(Environment environment) {
        ReYunSDKManager.setEnvironment(environment);
    }

    public void init(Context context, String appKey, String appId, String channelId, String accountId) {
        ReYunSDKManager.getInstance().init(context, appKey, appId, channelId, accountId);
    }

    public void setPrivacy(boolean privacy) {
        ReYunSDKManager.getInstance().setPrivacy(privacy);
    }

    /** A screen came to the front: the first one sends startup (and fetches the server's time and policy). */
    public void trackSessionStart(String activityName) {
        ReYunSDKManager.getInstance().trackSessionStart(activityName);
    }

    public void trackCustomEvent(String eventName, String type, String value, Map<String, Object> extra) {
        ReYunSDKManager.getInstance().trackCustomEvent(eventName, type, value, extra);
    }

    /** The signed-in account ("" when signed out): later events are sent under it. */
    public void trackProfile(String accountId, Map<String, Object> extra) {
        ReYunSDKManager.getInstance().trackProfile(accountId, extra);
    }
}
