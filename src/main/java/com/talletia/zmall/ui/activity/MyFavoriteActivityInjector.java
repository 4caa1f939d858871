/*
 * Hands a MyFavoriteActivity its memory cache and product API, each by one static method that
 * overwrites one field.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class MyFavoriteActivityInjector {
  public static void injectSupport(MyFavoriteActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectProductApi(MyFavoriteActivity instance, ProductApi productApi) {
    instance.productApi = productApi;
  }
}
