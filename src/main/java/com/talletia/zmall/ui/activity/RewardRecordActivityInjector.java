/*
 * Writes the memory cache, product API and user API into a RewardRecordActivity, one field per
 * static method. The methods are independent, and a second call replaces the earlier value.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;
import com.talletia.zmall.api.UserApi;

import cache.MemCacheInfo;

public final class RewardRecordActivityInjector {
  public static void injectSupport(RewardRecordActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectProductApi(RewardRecordActivity instance, ProductApi productApi) {
    instance.productApi = productApi;
  }

  public static void injectUserApi(RewardRecordActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
