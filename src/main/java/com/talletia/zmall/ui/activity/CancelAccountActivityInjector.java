/*
 * Assigns the memory cache, user API and UserManager into a CancelAccountActivity's fields, one
 * field per static method. Nothing is checked, so a null argument is stored as given.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.UserApi;
import com.talletia.zmall.di.manager.UserManager;

import cache.MemCacheInfo;

public final class CancelAccountActivityInjector {
  public static void injectSupport(CancelAccountActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectUserApi(CancelAccountActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectUserManager(CancelAccountActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
