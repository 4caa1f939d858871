/*
 * Static setters write a MemCacheInfo session and a UserApi straight into fields of an
 * AddressListActivity. No checks are made, so a null argument simply leaves the field null.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.UserApi;

import cache.MemCacheInfo;

public final class AddressListActivityInjector {

    public static void injectSession(AddressListActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }

    public static void injectUserApi(AddressListActivity activity, UserApi userApi) {
        activity.userApi = userApi;
    }
}
