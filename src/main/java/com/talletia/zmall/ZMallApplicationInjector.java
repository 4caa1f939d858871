/*
 * Static helpers that assign a session cache and a preference store to a ZMallApplication's
 * package-private fields; injectComponent sets the preference store.
 */
package com.talletia.zmall;

import cache.MemCacheInfo;

import com.github.pwittchen.prefser.library.rx2.Prefser;

public final class ZMallApplicationInjector {
    public static void injectMemCacheInfo(ZMallApplication zMallApplication, MemCacheInfo userSession) {
        zMallApplication.userSession = userSession;
    }

    public static void injectComponent(ZMallApplication zMallApplication, Prefser preferenceStore) {
        zMallApplication.preferenceStore = preferenceStore;
    }
}
