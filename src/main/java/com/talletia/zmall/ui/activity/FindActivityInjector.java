/*
 * Sets a FindActivity's information API and session fields by direct assignment. The two methods
 * touch separate fields, so call order does not matter.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;

import cache.MemCacheInfo;

public final class FindActivityInjector {
    public static void injectInformationApi(FindActivity instance,
                                            InformationApi informationApi) {
        instance.informationApi = informationApi;
    }

    public static void injectSession(FindActivity instance, MemCacheInfo session) {
        instance.memCacheInfo = session;
    }
}
