package com.talletia.zmall.ui.fragment;

import cache.MemCacheInfo;
import com.talletia.zmall.api.InformationApi;

public final class MessagePlatformFragmentMembersInjector {
    public static void setInformationApi(MessagePlatformFragment instance, InformationApi value) {
        instance.infoApi = value;
    }
    public static void setRouter(MessagePlatformFragment instance, MemCacheInfo value) {
        instance.memCacheInfo = value;
    }
}
