/*
 * Hands a MyLotteryActivity its memory cache and product API, each by one static method that
 * overwrites one field.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class MyLotteryActivityInjector {
  public static void injectSupport(MyLotteryActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectProductApi(MyLotteryActivity instance, ProductApi productApi) {
    instance.productApi = productApi;
  }
}
