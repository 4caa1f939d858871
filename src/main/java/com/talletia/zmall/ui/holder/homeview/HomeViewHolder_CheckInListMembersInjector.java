package com.talletia.zmall.ui.holder.homeview;

import cache.MemCacheInfo;
import com.talletia.zmall.api.UserApi;
import com.talletia.zmall.di.manager.UserManager;

public final class HomeViewHolder_CheckInListMembersInjector {
    public static void setUserApi(HomeViewHolder_CheckInList instance, UserApi userApi) {
        instance.userApi = userApi;
    }

    public static void setRouter(HomeViewHolder_CheckInList instance, MemCacheInfo memCacheInfo) {
        instance.memCacheInfo = memCacheInfo;
    }

    public static void setUserManager(HomeViewHolder_CheckInList instance, UserManager userManager) {
        instance.userManager = userManager;
    }
}
