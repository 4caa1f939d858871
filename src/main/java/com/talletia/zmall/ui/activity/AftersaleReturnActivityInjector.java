/*
 * Static setters assign an InformationApi, a MemCacheInfo session and a ProductApi to fields of an
 * AftersaleReturnActivity. Each setter writes one field and does nothing else, so the order of
 * calls does not matter and a null argument leaves that field null.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;
import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class AftersaleReturnActivityInjector {

    public static void injectInformationApi(AftersaleReturnActivity activity, InformationApi informationApi) {
        activity.informationApi = informationApi;
    }

    public static void injectSession(AftersaleReturnActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }

    public static void injectProductApi(AftersaleReturnActivity activity, ProductApi productApi) {
        activity.productApi = productApi;
    }
}
