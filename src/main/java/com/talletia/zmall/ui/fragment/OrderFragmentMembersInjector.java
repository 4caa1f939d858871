package com.talletia.zmall.ui.fragment;

import cache.MemCacheInfo;
import com.github.pwittchen.prefser.library.rx2.Prefser;
import com.talletia.zmall.api.PayApi;
import com.talletia.zmall.api.ProductApi;

public final class OrderFragmentMembersInjector {
    public static void setProductApi(OrderFragment instance, ProductApi value) {
        instance.productApi = value;
    }
    public static void setPayApi(OrderFragment instance, PayApi value) {
        instance.payApi = value;
    }
    public static void setConfig(OrderFragment instance, Prefser value) {
        instance.prefser = value;
    }
    public static void setRouter(OrderFragment instance, MemCacheInfo value) {
        instance.memCacheInfo = value;
    }
}
