/*
 * Writes the memory cache, product API and user API into a FeedbackViewActivity, one field per
 * static method. The methods are independent, and a second call simply replaces the earlier value.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;
import com.talletia.zmall.api.UserApi;

import cache.MemCacheInfo;

public final class FeedbackViewActivityInjector {
  public static void injectSupport(FeedbackViewActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectProductApi(FeedbackViewActivity instance, ProductApi productApi) {
    instance.productApi = productApi;
  }

  public static void injectUserApi(FeedbackViewActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
