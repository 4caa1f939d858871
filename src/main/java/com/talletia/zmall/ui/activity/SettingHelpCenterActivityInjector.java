/*
 * Sets a SettingHelpCenterActivity's information API and session fields by plain assignment. The
 * methods touch separate fields, so call order has no effect on the result.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;

import cache.MemCacheInfo;

public final class SettingHelpCenterActivityInjector {
    public static void injectInformationApi(SettingHelpCenterActivity instance,
                                            InformationApi informationApi) {
        instance.informationApi = informationApi;
    }

    public static void injectSession(SettingHelpCenterActivity instance,
                                     MemCacheInfo session) {
        instance.memCacheInfo = session;
    }
}
