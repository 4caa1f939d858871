/*
 * Static setters assign an InformationApi, a MemCacheInfo session and a ProductApi to fields of a
 * FindBbsDetailActivity. Each is a single field write with no validation, so the activity sees
 * exactly what the caller passes, null included.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;
import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class FindBbsDetailActivityInjector {

    public static void injectInformationApi(FindBbsDetailActivity activity, InformationApi informationApi) {
        activity.informationApi = informationApi;
    }

    public static void injectSession(FindBbsDetailActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }

    public static void injectProductApi(FindBbsDetailActivity activity, ProductApi productApi) {
        activity.productApi = productApi;
    }
}
