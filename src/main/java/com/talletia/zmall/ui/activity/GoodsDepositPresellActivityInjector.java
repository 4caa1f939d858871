/*
 * Supplies a GoodsDepositPresellActivity with its memory cache and product API; each static method
 * assigns one field with no validation.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class GoodsDepositPresellActivityInjector {
  public static void injectSupport(GoodsDepositPresellActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectProductApi(GoodsDepositPresellActivity instance,
      ProductApi productApi) {
    instance.productApi = productApi;
  }
}
