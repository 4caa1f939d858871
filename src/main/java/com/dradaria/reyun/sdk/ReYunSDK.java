package com.dradaria.reyun.sdk;

import android.content.Context;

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
}
