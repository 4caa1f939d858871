package com.talletia.zmall.ui.fragment.home;

import cache.MemCacheInfo;
import com.talletia.zmall.api.ProductApi;

public final class CartFragmentMembersInjector {
    public static void setRouter(CartFragment instance, MemCacheInfo value) {
        instance.memCacheInfo = value;
    }
    public static void setProductApi(CartFragment instance, ProductApi value) {
        instance.productApi = value;
    }
}
