/*
 * Gives a MyPointActivity its memory cache and product API fields, one plain static assignment per
 * method, in any order.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class MyPointActivityInjector {
  public static void injectSupport(MyPointActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectProductApi(MyPointActivity instance, ProductApi productApi) {
    instance.productApi = productApi;
  }
}
