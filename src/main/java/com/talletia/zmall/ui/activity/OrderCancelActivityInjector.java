/*
 * Static setters write a MemCacheInfo session, a PayApi and a ProductApi into fields of an
 * OrderCancelActivity. Each call is a single independent assignment, so the order of calls does
 * not matter and nulls are stored as given.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.PayApi;
import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class OrderCancelActivityInjector {

    public static void injectSession(OrderCancelActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }

    public static void injectPayApi(OrderCancelActivity activity, PayApi payApi) {
        activity.payApi = payApi;
    }

    public static void injectProductApi(OrderCancelActivity activity, ProductApi productApi) {
        activity.productApi = productApi;
    }
}
