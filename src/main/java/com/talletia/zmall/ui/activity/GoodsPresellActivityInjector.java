/*
 * Sets a GoodsPresellActivity's memory cache and product API fields, one static assignment apiece,
 * replacing any earlier values.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class GoodsPresellActivityInjector {
  public static void injectSupport(GoodsPresellActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectProductApi(GoodsPresellActivity instance, ProductApi productApi) {
    instance.productApi = productApi;
  }
}
