/*
 * Writes an information API and a session into a PromotionDetailActivity's fields, one static
 * method each. There is no validation, so a null argument becomes a null field.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;

import cache.MemCacheInfo;

public final class PromotionDetailActivityInjector {
    public static void injectInformationApi(PromotionDetailActivity instance,
                                            InformationApi informationApi) {
        instance.informationApi = informationApi;
    }

    public static void injectSession(PromotionDetailActivity instance,
                                     MemCacheInfo session) {
        instance.memCacheInfo = session;
    }
}
