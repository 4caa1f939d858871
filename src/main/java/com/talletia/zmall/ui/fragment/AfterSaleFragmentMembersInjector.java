package com.talletia.zmall.ui.fragment;

import cache.MemCacheInfo;
import com.talletia.zmall.api.ProductApi;

public final class AfterSaleFragmentMembersInjector {
    public static void setProductApi(AfterSaleFragment instance, ProductApi value) {
        instance.productApi = value;
    }
    public static void setRouter(AfterSaleFragment instance, MemCacheInfo value) {
        instance.memCacheInfo = value;
    }
}
