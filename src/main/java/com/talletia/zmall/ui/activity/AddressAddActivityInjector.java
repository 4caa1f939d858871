/*
 * Static helpers that store an information API, a memory cache and a user API into an
 * AddressAddActivity's fields. Each call writes one field and overwrites any earlier value.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;
import com.talletia.zmall.api.UserApi;

import cache.MemCacheInfo;

public final class AddressAddActivityInjector {
  public static void injectInformationApi(AddressAddActivity instance,
      InformationApi informationApi) {
    instance.informationApi = informationApi;
  }

  public static void injectSupport(AddressAddActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectUserApi(AddressAddActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
