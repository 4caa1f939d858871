/*
 * Stores a session and a product API into a HuodongActivity's fields. Each call replaces whatever
 * value the field held before.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class HuodongActivityInjector {
    public static void injectSession(HuodongActivity instance, MemCacheInfo session) {
        instance.memCacheInfo = session;
    }

    public static void injectProductApi(HuodongActivity instance,
                                        ProductApi productApi) {
        instance.productApi = productApi;
    }
}
