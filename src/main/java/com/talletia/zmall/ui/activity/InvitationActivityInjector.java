/*
 * Stores an information API, a memory cache and a user API into an InvitationActivity. Each static
 * method assigns one field and leaves the others untouched, so order is irrelevant.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;
import com.talletia.zmall.api.UserApi;

import cache.MemCacheInfo;

public final class InvitationActivityInjector {
  public static void injectInformationApi(InvitationActivity instance,
      InformationApi informationApi) {
    instance.informationApi = informationApi;
  }

  public static void injectSupport(InvitationActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectUserApi(InvitationActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
