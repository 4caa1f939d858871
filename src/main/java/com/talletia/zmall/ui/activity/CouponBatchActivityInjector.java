/*
 * Assigns an InformationApi and a MemCacheInfo session to fields of a CouponBatchActivity. Each
 * setter writes exactly one field.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;

import cache.MemCacheInfo;

public final class CouponBatchActivityInjector {

    public static void injectInformationApi(CouponBatchActivity activity, InformationApi informationApi) {
        activity.informationApi = informationApi;
    }

    public static void injectSession(CouponBatchActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }
}
