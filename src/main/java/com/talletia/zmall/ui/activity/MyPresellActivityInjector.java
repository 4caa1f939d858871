/*
 * Gives a MyPresellActivity its memory cache and product API fields, one plain static assignment
 * per method, in any order.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class MyPresellActivityInjector {
  public static void injectSupport(MyPresellActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectProductApi(MyPresellActivity instance, ProductApi productApi) {
    instance.productApi = productApi;
  }
}
