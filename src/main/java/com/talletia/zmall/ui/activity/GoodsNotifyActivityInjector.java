/*
 * Hands a GoodsNotifyActivity its session, product API and user API by writing each one straight
 * into the matching field.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;
import com.talletia.zmall.api.UserApi;

import cache.MemCacheInfo;

public final class GoodsNotifyActivityInjector {
    /**
     * Each method assigns without checks, so passing null leaves that field null until another
     * call replaces it.
     */
    public static void injectSession(GoodsNotifyActivity instance,
                                     MemCacheInfo session) {
        instance.memCacheInfo = session;
    }

    public static void injectProductApi(GoodsNotifyActivity instance,
                                        ProductApi productApi) {
        instance.productApi = productApi;
    }

    public static void injectUserApi(GoodsNotifyActivity instance,
                                     UserApi userApi) {
        instance.userApi = userApi;
    }
}
