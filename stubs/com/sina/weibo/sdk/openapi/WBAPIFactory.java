// Stands in for the Sina Weibo SDK (see auth/AuthInfo).
package com.sina.weibo.sdk.openapi;

import android.content.Context;

public final class WBAPIFactory {
    private WBAPIFactory() {}

    public static IWBAPI createWBAPI(Context context) { return new IWBAPI(context); }
}
