/*
 * Writes the memory cache, pay API and product API into an OrderEvaluationActivity, one field per
 * static method. The methods are independent, so they may run in any order.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.PayApi;
import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class OrderEvaluationActivityInjector {
  public static void injectSupport(OrderEvaluationActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectPayApi(OrderEvaluationActivity instance, PayApi payApi) {
    instance.payApi = payApi;
  }

  public static void injectProductApi(OrderEvaluationActivity instance, ProductApi productApi) {
    instance.productApi = productApi;
  }
}
