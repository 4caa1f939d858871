/*
 * Static setters assign an InformationApi, a MemCacheInfo session and a ProductApi to fields of a
 * MyLotteryReceiverInfoActivity. They are plain field writes with no validation, so their order
 * does not matter and any null argument is stored unchanged.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;
import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class MyLotteryReceiverInfoActivityInjector {

    public static void injectInformationApi(MyLotteryReceiverInfoActivity activity, InformationApi informationApi) {
        activity.informationApi = informationApi;
    }

    public static void injectSession(MyLotteryReceiverInfoActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }

    public static void injectProductApi(MyLotteryReceiverInfoActivity activity, ProductApi productApi) {
        activity.productApi = productApi;
    }
}
