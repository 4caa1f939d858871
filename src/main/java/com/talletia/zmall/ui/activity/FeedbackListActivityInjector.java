/*
 * Gives a FeedbackListActivity its memory cache and user API, each through its own static method
 * that overwrites one field.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.UserApi;

import cache.MemCacheInfo;

public final class FeedbackListActivityInjector {
  public static void injectSupport(FeedbackListActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectUserApi(FeedbackListActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
