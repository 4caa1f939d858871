/*
 * Writes a MemCacheInfo session and a UserApi into fields of an AuthorizedLoginActivity with plain
 * assignments and no checks.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.UserApi;

import cache.MemCacheInfo;

public final class AuthorizedLoginActivityInjector {

    public static void injectSession(AuthorizedLoginActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }

    public static void injectUserApi(AuthorizedLoginActivity activity, UserApi userApi) {
        activity.userApi = userApi;
    }
}
