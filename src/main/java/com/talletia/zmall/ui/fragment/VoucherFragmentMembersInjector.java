package com.talletia.zmall.ui.fragment;

import cache.MemCacheInfo;
import com.github.pwittchen.prefser.library.rx2.Prefser;
import com.talletia.zmall.api.PayApi;
import com.talletia.zmall.api.ProductApi;

public final class VoucherFragmentMembersInjector {
    public static void setProductApi(VoucherFragment instance, ProductApi value) {
        instance.productApi = value;
    }
    public static void setPayApi(VoucherFragment instance, PayApi value) {
        instance.payApi = value;
    }
    public static void setConfig(VoucherFragment instance, Prefser value) {
        instance.userSession = value;
    }
    public static void setRouter(VoucherFragment instance, MemCacheInfo value) {
        instance.memCacheInfo = value;
    }
}
