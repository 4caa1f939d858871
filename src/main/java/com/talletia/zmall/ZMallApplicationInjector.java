package com.talletia.zmall;

import session.MemCacheInfo;

import store.FragmentComponent;

public final class ZMallApplicationInjector {
    public static void injectUserSession(ZMallApplication zMallApplication, MemCacheInfo userSession) {
        zMallApplication.userSession = userSession;
    }

    public static void injectPreferenceStore(ZMallApplication zMallApplication, FragmentComponent preferenceStore) {
        zMallApplication.preferenceStore = preferenceStore;
    }
}
