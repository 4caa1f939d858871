package com.talletia.zmall.ui.login;

import com.talletia.zmall.api.UserApi;
import com.talletia.zmall.di.manager.UserManager;

public final class BindPhoneFragmentMembersInjector {
    public static void setUserManager(BindPhoneFragment instance, UserManager value) {
        instance.userManager = value;
    }
    public static void setUserApi(BindPhoneFragment instance, UserApi value) {
        instance.userApi = value;
    }
}
