/*
 * Fills a SettingsActivity's information API, session and UserManager fields, one direct
 * assignment per static method.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;
import com.talletia.zmall.di.manager.UserManager;

import cache.MemCacheInfo;

public final class SettingsActivityInjector {
    public static void injectInformationApi(SettingsActivity instance,
                                            InformationApi informationApi) {
        instance.informationApi = informationApi;
    }

    /**
     * No null checks are made: whatever is passed, including null, becomes the field's value, and
     * a repeated call overwrites it.
     */
    public static void injectSession(SettingsActivity instance, MemCacheInfo session) {
        instance.memCacheInfo = session;
    }

    public static void injectUserManager(SettingsActivity instance,
                                         UserManager userManager) {
        instance.userManager = userManager;
    }
}
