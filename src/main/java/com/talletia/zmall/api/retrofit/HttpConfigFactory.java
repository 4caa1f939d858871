package com.talletia.zmall.api.retrofit;

import android.content.Context;

import javax.inject.Provider;

import cache.MemCacheInfo;

public final class HttpConfigFactory implements Provider {
    private final Provider <Context> contextProvider;
    private final Provider <MemCacheInfo> sessionProvider;

    public HttpConfigFactory(Provider <Context> contextProvider, Provider <MemCacheInfo> sessionProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
    }

    public static HttpConfigFactory create(Provider <Context> contextProvider, Provider <MemCacheInfo> sessionProvider) {
        return new HttpConfigFactory(contextProvider, sessionProvider);
    }

    public static HttpConfig newInstance() {
        return new HttpConfig();
    }

    public HttpConfig get() {
        HttpConfig interceptor = newInstance();
        HttpConfigInjector.injectContext(interceptor, this.contextProvider.get());
        HttpConfigInjector.injectMemCacheInfo(interceptor, this.sessionProvider.get());
        return interceptor;
    }
}
