/*
 * Assigns a MemCacheInfo session and a ProductApi to fields of a Lottery9GridActivity. Each method
 * writes a single field.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class Lottery9GridActivityInjector {

    public static void injectSession(Lottery9GridActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }

    public static void injectProductApi(Lottery9GridActivity activity, ProductApi productApi) {
        activity.productApi = productApi;
    }
}
