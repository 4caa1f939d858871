package com.talletia.zmall.ui.holder.homeview;

import cache.MemCacheInfo;
import com.talletia.zmall.api.ProductApi;

public final class HomeViewHolder_LotteryMembersInjector {
    public static void setProductApi(HomeViewHolder_Lottery instance, ProductApi productApi) {
        instance.productApi = productApi;
    }

    public static void setRouter(HomeViewHolder_Lottery instance, MemCacheInfo memCacheInfo) {
        instance.memCacheInfo = memCacheInfo;
    }
}
