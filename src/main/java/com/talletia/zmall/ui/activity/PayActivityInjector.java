/*
 * Gives a PayActivity its session and pay API by writing each into the matching field. The two
 * calls are independent of each other.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.PayApi;

import cache.MemCacheInfo;

public final class PayActivityInjector {
    public static void injectSession(PayActivity instance, MemCacheInfo session) {
        instance.memCacheInfo = session;
    }

    public static void injectPayApi(PayActivity instance, PayApi payApi) {
        instance.payApi = payApi;
    }
}
