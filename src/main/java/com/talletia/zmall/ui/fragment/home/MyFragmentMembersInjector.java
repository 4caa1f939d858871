package com.talletia.zmall.ui.fragment.home;

import cache.MemCacheInfo;
import com.talletia.zmall.api.InformationApi;
import com.talletia.zmall.api.ProductApi;
import com.talletia.zmall.api.UserApi;
import com.talletia.zmall.di.manager.UserManager;

public final class MyFragmentMembersInjector {
    public static void setUserManager(MyFragment instance, UserManager value) {
        instance.userManager = value;
    }
    public static void setUserApi(MyFragment instance, UserApi value) {
        instance.userApi = value;
    }
    public static void setInformationApi(MyFragment instance, InformationApi value) {
        instance.infoApi = value;
    }
    public static void setProductApi(MyFragment instance, ProductApi value) {
        instance.productApi = value;
    }
    public static void setInformationApi2(MyFragment instance, InformationApi value) {
        instance.informationApi = value;
    }
    public static void setRouter(MyFragment instance, MemCacheInfo value) {
        instance.memCacheInfo = value;
    }
}
