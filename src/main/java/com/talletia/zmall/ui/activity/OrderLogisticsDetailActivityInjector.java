/*
 * Writes a MemCacheInfo session and a ProductApi into fields of an OrderLogisticsDetailActivity
 * using direct assignments, which can be made in any order.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class OrderLogisticsDetailActivityInjector {

    public static void injectSession(OrderLogisticsDetailActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }

    public static void injectProductApi(OrderLogisticsDetailActivity activity, ProductApi productApi) {
        activity.productApi = productApi;
    }
}
