package com.talletia.zmall.ui.holder.homeview;

import cache.MemCacheInfo;
import com.talletia.zmall.api.InformationApi;

public final class HomeViewHolder_ScratchCardMembersInjector {
    public static void setInformationApi(HomeViewHolder_ScratchCard instance, InformationApi value) {
        instance.informationApi = value;
    }
    public static void setRouter(HomeViewHolder_ScratchCard instance, MemCacheInfo value) {
        instance.memCacheInfo = value;
    }
}
