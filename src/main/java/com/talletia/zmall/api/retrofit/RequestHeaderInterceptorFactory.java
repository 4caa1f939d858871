package com.talletia.zmall.api.retrofit;

import android.content.Context;

import javax.inject.Provider;

import cache.MemCacheInfo;

public final class RequestHeaderInterceptorFactory implements Provider {
    private final Provider <Context> contextProvider;
    private final Provider <MemCacheInfo> sessionProvider;

    public RequestHeaderInterceptorFactory(Provider <Context> contextProvider, Provider <MemCacheInfo> sessionProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
    }

    public static RequestHeaderInterceptorFactory create(Provider <Context> contextProvider, Provider <MemCacheInfo> sessionProvider) {
        return new RequestHeaderInterceptorFactory(contextProvider, sessionProvider);
    }

    public static RequestHeaderInterceptor newInstance() {
        return new RequestHeaderInterceptor();
    }

    public RequestHeaderInterceptor get() {
        RequestHeaderInterceptor interceptor = newInstance();
        RequestHeaderInterceptorInjector.injectContext(interceptor, this.contextProvider.get());
        RequestHeaderInterceptorInjector.injectUserSession(interceptor, this.sessionProvider.get());
        return interceptor;
    }
}
