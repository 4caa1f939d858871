/*
 * Creates a Retrofit service and wraps it in a dynamic proxy whose calls all pass through the
 * ApiConfig handler.
 */
package com.talletia.zmall.api.retrofit;

import java.lang.reflect.Proxy;

import retrofit2.Retrofit;

public class ServiceCreator {

    private Retrofit retrofit;

    private ApiConfig handler;

    public ServiceCreator(Retrofit retrofit, ApiConfig handler) {
        this.retrofit = retrofit;
        this.handler = handler;
    }

    public <T> T create(Class<T> serviceClass) {
        Object service = this.retrofit.create(serviceClass);
        // The handler keeps one target, so each create call replaces the target for every proxy
        // sharing this handler.
        this.handler.setTarget(service);
        return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class[]{serviceClass}, this.handler);
    }
}
