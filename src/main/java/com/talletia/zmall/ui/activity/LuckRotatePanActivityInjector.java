/*
 * Writes a MemCacheInfo session and a ProductApi into fields of a LuckRotatePanActivity with
 * direct assignments and no checks.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class LuckRotatePanActivityInjector {

    public static void injectSession(LuckRotatePanActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }

    public static void injectProductApi(LuckRotatePanActivity activity, ProductApi productApi) {
        activity.productApi = productApi;
    }
}
