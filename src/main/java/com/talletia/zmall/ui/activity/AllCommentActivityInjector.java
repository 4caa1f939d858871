/*
 * Fills an AllCommentActivity's session and product API fields by direct assignment, with one
 * static method per dependency.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class AllCommentActivityInjector {
    /**
     * Overwrites any session the activity already held.
     */
    public static void injectSession(AllCommentActivity instance, MemCacheInfo session) {
        instance.memCacheInfo = session;
    }

    public static void injectProductApi(AllCommentActivity instance,
                                        ProductApi productApi) {
        instance.productApi = productApi;
    }
}
