/*
 * Sets a MyZbiActivity's session and product API fields by direct assignment. Later calls replace
 * earlier values.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class MyZbiActivityInjector {
    public static void injectSession(MyZbiActivity instance, MemCacheInfo session) {
        instance.memCacheInfo = session;
    }

    public static void injectProductApi(MyZbiActivity instance, ProductApi productApi) {
        instance.productApi = productApi;
    }
}
