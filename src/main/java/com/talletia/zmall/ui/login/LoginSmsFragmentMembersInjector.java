package com.talletia.zmall.ui.login;

import cache.MemCacheInfo;
import com.github.pwittchen.prefser.library.rx2.Prefser;
import com.talletia.zmall.api.ProductApi;
import com.talletia.zmall.api.UserApi;
import com.talletia.zmall.di.manager.UserManager;

public final class LoginSmsFragmentMembersInjector {
    public static void setProductApi(LoginSmsFragment instance, ProductApi value) {
        instance.productApi = value;
    }
    public static void setUserApi(LoginSmsFragment instance, UserApi value) {
        instance.userApi = value;
    }
    public static void setRouter(LoginSmsFragment instance, MemCacheInfo value) {
        instance.memCacheInfo = value;
    }
    public static void setUserManager(LoginSmsFragment instance, UserManager value) {
        instance.userManager = value;
    }
    public static void setConfig(LoginSmsFragment instance, Prefser value) {
        instance.prefser = value;
    }
}
