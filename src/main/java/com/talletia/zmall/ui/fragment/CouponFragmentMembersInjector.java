package com.talletia.zmall.ui.fragment;

import cache.MemCacheInfo;
import com.github.pwittchen.prefser.library.rx2.Prefser;
import com.talletia.zmall.api.PayApi;
import com.talletia.zmall.api.ProductApi;

public final class CouponFragmentMembersInjector {
    public static void setProductApi(CouponFragment instance, ProductApi value) {
        instance.productApi = value;
    }
    public static void setPayApi(CouponFragment instance, PayApi value) {
        instance.payApi = value;
    }
    public static void setConfig(CouponFragment instance, Prefser value) {
        instance.userSession = value;
    }
    public static void setRouter(CouponFragment instance, MemCacheInfo value) {
        instance.memCacheInfo = value;
    }
}
