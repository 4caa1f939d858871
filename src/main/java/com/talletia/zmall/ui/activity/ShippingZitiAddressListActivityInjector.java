/*
 * Writes a MemCacheInfo session and a ProductApi into fields of a ShippingZitiAddressListActivity.
 * Each setter assigns one field, so the order of calls does not matter.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class ShippingZitiAddressListActivityInjector {

    public static void injectSession(ShippingZitiAddressListActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }

    public static void injectProductApi(ShippingZitiAddressListActivity activity, ProductApi productApi) {
        activity.productApi = productApi;
    }
}
