package com.talletia.zmall.ui.login;

import cache.MemCacheInfo;
import com.github.pwittchen.prefser.library.rx2.Prefser;
import com.talletia.zmall.api.UserApi;
import com.talletia.zmall.di.manager.UserManager;

public final class LoginActivityMembersInjector {
    public static void setUserManager(LoginActivity instance, UserManager value) {
        instance.userManager = value;
    }
    public static void setUserApi(LoginActivity instance, UserApi value) {
        instance.userApi = value;
    }
    public static void setConfig(LoginActivity instance, Prefser value) {
        instance.prefser = value;
    }
    public static void setRouter(LoginActivity instance, MemCacheInfo value) {
        instance.memCacheInfo = value;
    }
}
