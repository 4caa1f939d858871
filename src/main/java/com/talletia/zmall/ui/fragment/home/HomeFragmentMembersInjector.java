package com.talletia.zmall.ui.fragment.home;

import cache.MemCacheInfo;
import com.talletia.zmall.api.InformationApi;
import com.talletia.zmall.api.PayApi;
import com.talletia.zmall.api.ProductApi;

public final class HomeFragmentMembersInjector {
    public static void setProductApi(HomeFragment instance, ProductApi value) {
        instance.productApi = value;
    }
    public static void setPayApi(HomeFragment instance, PayApi value) {
        instance.payApi = value;
    }
    public static void setInformationApi(HomeFragment instance, InformationApi value) {
        instance.informationApi = value;
    }
    public static void setRouter(HomeFragment instance, MemCacheInfo value) {
        instance.memCacheInfo = value;
    }
}
