/*
 * Supplies a MissionCenterActivity with four dependencies: a session, a product API, a user API
 * and a UserManager, each written straight into its own field.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;
import com.talletia.zmall.api.UserApi;
import com.talletia.zmall.di.manager.UserManager;

import cache.MemCacheInfo;

public final class MissionCenterActivityInjector {
    /**
     * The four methods write separate fields, so they may run in any order. Each must run before
     * the activity reads that field.
     */
    public static void injectSession(MissionCenterActivity instance, MemCacheInfo session) {
        instance.memCacheInfo = session;
    }

    public static void injectProductApi(MissionCenterActivity instance,
                                        ProductApi productApi) {
        instance.productApi = productApi;
    }

    public static void injectUserApi(MissionCenterActivity instance,
                                     UserApi userApi) {
        instance.userApi = userApi;
    }

    public static void injectUserManager(MissionCenterActivity instance,
                                         UserManager userManager) {
        instance.userManager = userManager;
    }
}
