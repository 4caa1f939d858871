/*
 * Assigns the memory cache, pay API and product API into an AftersaleSubmitActivity's fields, one
 * field per static call. The calls share no state, so any order works.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.PayApi;
import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class AftersaleSubmitActivityInjector {
  public static void injectSupport(AftersaleSubmitActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectPayApi(AftersaleSubmitActivity instance, PayApi payApi) {
    instance.payApi = payApi;
  }

  public static void injectProductApi(AftersaleSubmitActivity instance, ProductApi productApi) {
    instance.productApi = productApi;
  }
}
