package com.talletia.zmall.api.retrofit;

import android.content.Context;

import cache.MemCacheInfo;

public final class HttpConfigInjector {
    public static void injectContext(HttpConfig interceptor, Context context) {
        interceptor.context = context;
    }

    public static void injectMemCacheInfo(HttpConfig interceptor, MemCacheInfo userSession) {
        interceptor.userSession = userSession;
    }
}
