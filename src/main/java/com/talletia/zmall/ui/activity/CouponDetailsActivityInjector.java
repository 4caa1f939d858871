/*
 * Writes a MemCacheInfo session and a ProductApi into fields of a CouponDetailsActivity using
 * direct assignments, so the order of calls does not matter.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class CouponDetailsActivityInjector {

    public static void injectSession(CouponDetailsActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }

    public static void injectProductApi(CouponDetailsActivity activity, ProductApi productApi) {
        activity.productApi = productApi;
    }
}
