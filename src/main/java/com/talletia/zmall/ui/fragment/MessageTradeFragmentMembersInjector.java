package com.talletia.zmall.ui.fragment;

import cache.MemCacheInfo;
import com.talletia.zmall.api.InformationApi;

public final class MessageTradeFragmentMembersInjector {
    public static void setInformationApi(MessageTradeFragment instance, InformationApi value) {
        instance.infoApi = value;
    }
    public static void setRouter(MessageTradeFragment instance, MemCacheInfo value) {
        instance.memCacheInfo = value;
    }
}
