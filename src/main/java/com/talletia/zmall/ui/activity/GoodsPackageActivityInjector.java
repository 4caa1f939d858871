/*
 * Writes a MemCacheInfo session and a ProductApi into fields of a GoodsPackageActivity through
 * plain assignments with no checks.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class GoodsPackageActivityInjector {

    public static void injectSession(GoodsPackageActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }

    public static void injectProductApi(GoodsPackageActivity activity, ProductApi productApi) {
        activity.productApi = productApi;
    }
}
