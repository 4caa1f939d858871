package com.talletia.zmall.ui.fragment.home;

import cache.MemCacheInfo;
import com.talletia.zmall.api.ProductApi;

public final class CategoryFragmentMembersInjector {
    public static void setRouter(CategoryFragment instance, MemCacheInfo value) {
        instance.memCacheInfo = value;
    }
    public static void setProductApi(CategoryFragment instance, ProductApi value) {
        instance.productApi = value;
    }
}
