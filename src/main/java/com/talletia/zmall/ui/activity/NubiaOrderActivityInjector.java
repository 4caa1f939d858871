/*
 * Assigns a MemCacheInfo session and a ProductApi to fields of a NubiaOrderActivity. Each method
 * is a single unchecked field write.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class NubiaOrderActivityInjector {

    public static void injectSession(NubiaOrderActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }

    public static void injectProductApi(NubiaOrderActivity activity, ProductApi productApi) {
        activity.productApi = productApi;
    }
}
