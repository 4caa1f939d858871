/*
 * Writes a session and a product API into a MissionRuleActivity's fields, one plain assignment per
 * static method, with no null checks.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class MissionRuleActivityInjector {
    public static void injectSession(MissionRuleActivity instance,
                                     MemCacheInfo session) {
        instance.memCacheInfo = session;
    }

    public static void injectProductApi(MissionRuleActivity instance,
                                        ProductApi productApi) {
        instance.productApi = productApi;
    }
}
