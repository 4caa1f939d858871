/*
 * Static setters place a MemCacheInfo session, a ProductApi and a UserApi into fields of a
 * FeedbackCreateActivity. The setters are independent assignments, so the order of calls does not
 * matter and null values are stored as given.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;
import com.talletia.zmall.api.UserApi;

import cache.MemCacheInfo;

public final class FeedbackCreateActivityInjector {

    public static void injectSession(FeedbackCreateActivity activity, MemCacheInfo session) {
        activity.memCacheInfo = session;
    }

    public static void injectProductApi(FeedbackCreateActivity activity, ProductApi productApi) {
        activity.productApi = productApi;
    }

    public static void injectUserApi(FeedbackCreateActivity activity, UserApi userApi) {
        activity.userApi = userApi;
    }
}
