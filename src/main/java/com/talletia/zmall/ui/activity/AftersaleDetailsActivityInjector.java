/*
 * Static helpers that give an AftersaleDetailsActivity its memory cache, pay API and product API
 * by assigning its fields directly. Each call replaces whatever the field held.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.PayApi;
import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class AftersaleDetailsActivityInjector {
  public static void injectSupport(AftersaleDetailsActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectPayApi(AftersaleDetailsActivity instance, PayApi payApi) {
    instance.payApi = payApi;
  }

  public static void injectProductApi(AftersaleDetailsActivity instance, ProductApi productApi) {
    instance.productApi = productApi;
  }
}
