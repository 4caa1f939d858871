package com.talletia.zmall.ui.holder.homeview;

import cache.MemCacheInfo;
import com.talletia.zmall.api.InformationApi;

public final class HomeViewHolder_ScratchCardMembersInjector {
    public static void setInformationApi(HomeViewHolder_ScratchCard instance, InformationApi informationApi) {
        instance.informationApi = informationApi;
    }

    public static void setRouter(HomeViewHolder_ScratchCard instance, MemCacheInfo memCacheInfo) {
        instance.memCacheInfo = memCacheInfo;
    }
}
