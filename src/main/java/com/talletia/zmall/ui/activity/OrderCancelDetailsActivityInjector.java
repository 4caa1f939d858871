/*
 * Static setters assign a MemCacheInfo session, a PayApi and a ProductApi to fields of an
 * OrderCancelDetailsActivity. Each one writes a single field without checks, so the activity holds
 * exactly the instances passed in, null included, whatever the order of calls.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.PayApi;
import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class OrderCancelDetailsActivityInjector {

    public static void injectSession(OrderCancelDetailsActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }

    public static void injectPayApi(OrderCancelDetailsActivity activity, PayApi payApi) {
        activity.payApi = payApi;
    }

    public static void injectProductApi(OrderCancelDetailsActivity activity, ProductApi productApi) {
        activity.productApi = productApi;
    }
}
