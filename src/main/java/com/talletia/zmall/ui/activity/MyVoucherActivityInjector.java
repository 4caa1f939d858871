/*
 * Assigns the given session to a MyVoucherActivity's memCacheInfo field.
 */
package com.talletia.zmall.ui.activity;

import cache.MemCacheInfo;

public final class MyVoucherActivityInjector {
    public static void injectSession(MyVoucherActivity instance, MemCacheInfo session) {
        instance.memCacheInfo = session;
    }
}
