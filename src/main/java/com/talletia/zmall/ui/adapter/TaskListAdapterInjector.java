/*
 * Sets a TaskListAdapter's userSession and productApi fields directly. These are the @Inject
 * fields that the adapter's constructor requests from the app component.
 */
package com.talletia.zmall.ui.adapter;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class TaskListAdapterInjector {
    public static void injectSession(TaskListAdapter instance, MemCacheInfo session) {
        instance.userSession = session;
    }

    public static void injectProductApi(TaskListAdapter instance,
                                        ProductApi productApi) {
        instance.productApi = productApi;
    }
}
