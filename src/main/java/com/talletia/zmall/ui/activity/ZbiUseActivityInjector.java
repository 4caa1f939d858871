/*
 * Stores an information API, a memory cache and a user API into a ZbiUseActivity's fields. Each
 * static method assigns one field and leaves the others untouched, so order is irrelevant.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;
import com.talletia.zmall.api.UserApi;

import cache.MemCacheInfo;

public final class ZbiUseActivityInjector {
  public static void injectInformationApi(ZbiUseActivity instance, InformationApi informationApi) {
    instance.informationApi = informationApi;
  }

  public static void injectSupport(ZbiUseActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectUserApi(ZbiUseActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
