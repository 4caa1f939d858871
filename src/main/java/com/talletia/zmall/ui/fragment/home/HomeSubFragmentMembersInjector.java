package com.talletia.zmall.ui.fragment.home;

import cache.MemCacheInfo;
import com.github.pwittchen.prefser.library.rx2.Prefser;
import com.talletia.zmall.api.ProductApi;
import com.talletia.zmall.api.UserApi;

public final class HomeSubFragmentMembersInjector {
    public static void setProductApi(HomeSubFragment instance, ProductApi value) {
        instance.productApi = value;
    }
    public static void setUserApi(HomeSubFragment instance, UserApi value) {
        instance.userApi = value;
    }
    public static void setConfig(HomeSubFragment instance, Prefser value) {
        instance.prefser = value;
    }
    public static void setRouter(HomeSubFragment instance, MemCacheInfo value) {
        instance.memCacheInfo = value;
    }
}
