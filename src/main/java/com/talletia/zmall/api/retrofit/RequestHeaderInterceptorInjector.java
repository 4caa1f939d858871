package com.talletia.zmall.api.retrofit;

import android.content.Context;

import cache.MemCacheInfo;

public final class RequestHeaderInterceptorInjector {
    public static void injectContext(RequestHeaderInterceptor interceptor, Context context) {
        interceptor.context = context;
    }

    public static void injectUserSession(RequestHeaderInterceptor interceptor, MemCacheInfo userSession) {
        interceptor.userSession = userSession;
    }
}
