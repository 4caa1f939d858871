/*
 * Writes a MemCacheInfo session and a ProductApi into fields of a MyEvaluationActivity through
 * plain assignments with no checks.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class MyEvaluationActivityInjector {

    public static void injectSession(MyEvaluationActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }

    public static void injectProductApi(MyEvaluationActivity activity, ProductApi productApi) {
        activity.productApi = productApi;
    }
}
