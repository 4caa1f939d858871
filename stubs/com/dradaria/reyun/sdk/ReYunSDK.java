// Stands in for the ReYun analytics SDK (vendor, not served by any registry): it reports nothing.
package com.dradaria.reyun.sdk;

import android.content.Context;

public class ReYunSDK {
    public enum Environment { Release }

    private static final ReYunSDK INSTANCE = new ReYunSDK();

    public static ReYunSDK getInstance() {
        return INSTANCE;
    }

    public static void setEnvironment(Environment environment) {
    }

    public void init(Context context, String appKey, String appId, String channel, String userId) {
    }

    public void setPrivacy(boolean agreed) {
    }
}
