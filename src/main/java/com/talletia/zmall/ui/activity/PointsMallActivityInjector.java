/*
 * Assigns a session and a product API to a PointsMallActivity's fields. The two methods write
 * different fields, so either may run first.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class PointsMallActivityInjector {
    public static void injectSession(PointsMallActivity instance, MemCacheInfo session) {
        instance.memCacheInfo = session;
    }

    public static void injectProductApi(PointsMallActivity instance,
                                        ProductApi productApi) {
        instance.productApi = productApi;
    }
}
