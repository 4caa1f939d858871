/*
 * Sets a MyRecycleOrderActivity's memory cache and product API fields; each static method assigns
 * exactly one field without validating it.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class MyRecycleOrderActivityInjector {
  public static void injectSupport(MyRecycleOrderActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectProductApi(MyRecycleOrderActivity instance, ProductApi productApi) {
    instance.productApi = productApi;
  }
}
