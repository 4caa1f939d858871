package com.talletia.zmall.ui.login;

import com.github.pwittchen.prefser.library.rx2.Prefser;
import com.talletia.zmall.api.UserApi;

public final class FindPwdFragmentMembersInjector {
    public static void setUserApi(FindPwdFragment instance, UserApi value) {
        instance.userApi = value;
    }
    public static void setConfig(FindPwdFragment instance, Prefser value) {
        instance.prefser = value;
    }
}
