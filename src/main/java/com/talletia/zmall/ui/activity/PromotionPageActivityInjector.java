/*
 * Sets six fields of a PromotionPageActivity: the information, product and user APIs, the memory
 * cache, a Prefser and a UserManager. Each static method performs one assignment and shares no
 * state with the others, so order is free.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;
import com.talletia.zmall.api.ProductApi;
import com.talletia.zmall.api.UserApi;
import com.talletia.zmall.di.manager.UserManager;

import cache.MemCacheInfo;

import com.github.pwittchen.prefser.library.rx2.Prefser;

public final class PromotionPageActivityInjector {
  public static void injectInformationApi(PromotionPageActivity instance,
      InformationApi informationApi) {
    instance.informationApi = informationApi;
  }

  public static void injectSupport(PromotionPageActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  /**
   * The Prefser argument goes into the prefser field, even though the method is named
   * injectHelper.
   */
  public static void injectHelper(PromotionPageActivity instance, Prefser prefser) {
    instance.prefser = prefser;
  }

  public static void injectProductApi(PromotionPageActivity instance, ProductApi productApi) {
    instance.productApi = productApi;
  }

  public static void injectUserApi(PromotionPageActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }

  public static void injectUserManager(PromotionPageActivity instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
