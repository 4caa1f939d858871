/*
 * Assigns a MemCacheInfo session and a ProductApi to fields of a MyCouponActivity. Each setter
 * writes one field directly.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class MyCouponActivityInjector {

    public static void injectSession(MyCouponActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }

    public static void injectProductApi(MyCouponActivity activity, ProductApi productApi) {
        activity.productApi = productApi;
    }
}
