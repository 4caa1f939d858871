/*
 * Provides a RewardExchangeActivity with a session, a product API and a user API, each assigned
 * straight into its own field.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;
import com.talletia.zmall.api.UserApi;

import cache.MemCacheInfo;

public final class RewardExchangeActivityInjector {
    /**
     * Replaces any session already set. The three methods are independent and may run in any
     * order.
     */
    public static void injectSession(RewardExchangeActivity instance,
                                     MemCacheInfo session) {
        instance.memCacheInfo = session;
    }

    public static void injectProductApi(RewardExchangeActivity instance,
                                        ProductApi productApi) {
        instance.productApi = productApi;
    }

    public static void injectUserApi(RewardExchangeActivity instance,
                                     UserApi userApi) {
        instance.userApi = userApi;
    }
}
