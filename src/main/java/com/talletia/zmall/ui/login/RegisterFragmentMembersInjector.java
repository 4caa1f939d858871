package com.talletia.zmall.ui.login;

import cache.MemCacheInfo;
import com.github.pwittchen.prefser.library.rx2.Prefser;
import com.talletia.zmall.api.UserApi;
import com.talletia.zmall.di.manager.UserManager;

public final class RegisterFragmentMembersInjector {
    public static void setUserApi(RegisterFragment instance, UserApi value) {
        instance.userApi = value;
    }
    public static void setConfig(RegisterFragment instance, Prefser value) {
        instance.prefser = value;
    }
    public static void setUserManager(RegisterFragment instance, UserManager value) {
        instance.userManager = value;
    }
    public static void setRouter(RegisterFragment instance, MemCacheInfo value) {
        instance.memCacheInfo = value;
    }
}
