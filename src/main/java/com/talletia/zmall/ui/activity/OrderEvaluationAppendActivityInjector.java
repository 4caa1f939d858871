/*
 * Injects a session, a pay API and a product API into an OrderEvaluationAppendActivity by
 * assigning each to its own field.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.PayApi;
import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class OrderEvaluationAppendActivityInjector {
    /**
     * Each method writes a distinct field without checks, so order is free and null is stored as
     * given.
     */
    public static void injectSession(OrderEvaluationAppendActivity instance,
                                     MemCacheInfo session) {
        instance.memCacheInfo = session;
    }

    public static void injectPayApi(OrderEvaluationAppendActivity instance,
                                    PayApi payApi) {
        instance.payApi = payApi;
    }

    public static void injectProductApi(OrderEvaluationAppendActivity instance,
                                        ProductApi productApi) {
        instance.productApi = productApi;
    }
}
