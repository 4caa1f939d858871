package com.talletia.zmall.api.retrofit;

import java.lang.reflect.Proxy;

import retrofit2.Retrofit;

public class RetrofitServiceFactory {

    private Retrofit retrofit;

    private ApiInvocationHandler handler;

    public RetrofitServiceFactory(Retrofit retrofit, ApiInvocationHandler handler) {
        this.retrofit = retrofit;
        this.handler = handler;
    }

    public <T> T createService(Class<T> serviceClass) {
        Object service = this.retrofit.create(serviceClass);
        this.handler.setTarget(service);
        return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class[]{serviceClass}, this.handler);
    }
}
