/*
 * Static setters assign a ConsultApi, a MemCacheInfo session and a ProductApi to fields of a
 * PointsCouponDetailActivity. Each is a single field write without validation, so the order of
 * calls does not matter and a null argument leaves its field null.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ConsultApi;
import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class PointsCouponDetailActivityInjector {

    public static void injectConsultApi(PointsCouponDetailActivity activity, ConsultApi consultApi) {
        activity.consultApi = consultApi;
    }

    public static void injectSession(PointsCouponDetailActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }

    public static void injectProductApi(PointsCouponDetailActivity activity, ProductApi productApi) {
        activity.productApi = productApi;
    }
}
