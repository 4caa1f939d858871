/*
 * Stores the given session in a ShareActivity's presenter field.
 */
package com.talletia.zmall.ui.activity;

import cache.MemCacheInfo;

public final class ShareActivityInjector {
    public static void injectSession(ShareActivity instance, MemCacheInfo session) {
        instance.presenter = session;
    }
}
