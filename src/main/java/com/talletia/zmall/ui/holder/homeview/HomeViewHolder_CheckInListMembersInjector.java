package com.talletia.zmall.ui.holder.homeview;

import cache.MemCacheInfo;
import com.talletia.zmall.api.UserApi;
import com.talletia.zmall.di.manager.UserManager;

public final class HomeViewHolder_CheckInListMembersInjector {
    public static void setUserApi(HomeViewHolder_CheckInList instance, UserApi value) {
        instance.userApi = value;
    }
    public static void setRouter(HomeViewHolder_CheckInList instance, MemCacheInfo value) {
        instance.memCacheInfo = value;
    }
    public static void setUserManager(HomeViewHolder_CheckInList instance, UserManager value) {
        instance.userManager = value;
    }
}
