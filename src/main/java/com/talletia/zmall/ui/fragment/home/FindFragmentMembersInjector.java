package com.talletia.zmall.ui.fragment.home;

import cache.MemCacheInfo;
import com.talletia.zmall.api.InformationApi;
import com.talletia.zmall.api.ProductApi;

public final class FindFragmentMembersInjector {
    public static void setRouter(FindFragment instance, MemCacheInfo value) {
        instance.memCacheInfo = value;
    }
    public static void setProductApi(FindFragment instance, ProductApi value) {
        instance.productApi = value;
    }
    public static void setInformationApi(FindFragment instance, InformationApi value) {
        instance.informationApi = value;
    }
}
