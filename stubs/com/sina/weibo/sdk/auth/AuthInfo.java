// Stands in for the Sina Weibo SDK (served as io.github.sinaweibosdk:core, whose registerApp loads Android-ARM native libraries that the JVM here cannot load): the app's key and redirect.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }

    public String getAppKey() { return appKey; }
}
