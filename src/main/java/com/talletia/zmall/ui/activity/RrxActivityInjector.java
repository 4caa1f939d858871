/*
 * Gives an RrxActivity its memory cache and user API, each through its own static method that
 * writes one field.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.UserApi;

import cache.MemCacheInfo;

public final class RrxActivityInjector {
  public static void injectSupport(RrxActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectUserApi(RrxActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
