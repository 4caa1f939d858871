/*
 * Static setters fill five fields of a MainActivity: an InformationApi, a MemCacheInfo session, a
 * ProductApi, a StrategyApi and a UserManager. Each method is one independent assignment with no
 * validation or side effects, so they can be called in any order and a null argument is stored as
 * given. Because the fields are written directly from this class, none of them can be private, and
 * each setter must be called before the activity reads the matching field.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;
import com.talletia.zmall.api.ProductApi;
import com.talletia.zmall.api.StrategyApi;
import com.talletia.zmall.di.manager.UserManager;

import cache.MemCacheInfo;

public final class MainActivityInjector {

    public static void injectInformationApi(MainActivity activity, InformationApi informationApi) {
        activity.informationApi = informationApi;
    }

    public static void injectSession(MainActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }

    public static void injectProductApi(MainActivity activity, ProductApi productApi) {
        activity.productApi = productApi;
    }

    public static void injectStrategyApi(MainActivity activity, StrategyApi strategyApi) {
        activity.strategyApi = strategyApi;
    }

    public static void injectUserManager(MainActivity activity, UserManager userManager) {
        activity.userManager = userManager;
    }
}
