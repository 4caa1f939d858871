/*
 * Writes a MemCacheInfo session and a ProductApi into fields of a MyOrderActivity with plain
 * assignments, so a null argument leaves the field null.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class MyOrderActivityInjector {

    public static void injectSession(MyOrderActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }

    public static void injectProductApi(MyOrderActivity activity, ProductApi productApi) {
        activity.productApi = productApi;
    }
}
