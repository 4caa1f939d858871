/*
 * Assigns an InformationApi and a MemCacheInfo session to fields of a SettingItemViewActivity
 * through plain assignments, so a null argument is stored as given.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;

import cache.MemCacheInfo;

public final class SettingItemViewActivityInjector {

    public static void injectInformationApi(SettingItemViewActivity activity, InformationApi informationApi) {
        activity.informationApi = informationApi;
    }

    public static void injectSession(SettingItemViewActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }
}
