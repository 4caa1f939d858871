/*
 * Fills four fields of an OrderDetailsActivity, namely the consult API, memory cache, pay API and
 * product API, with one static assignment per method. None reads another field, so call order does
 * not matter and repeated calls overwrite.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ConsultApi;
import com.talletia.zmall.api.PayApi;
import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class OrderDetailsActivityInjector {
  public static void injectConsultApi(OrderDetailsActivity instance, ConsultApi consultApi) {
    instance.consultApi = consultApi;
  }

  public static void injectSupport(OrderDetailsActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectPayApi(OrderDetailsActivity instance, PayApi payApi) {
    instance.payApi = payApi;
  }

  public static void injectProductApi(OrderDetailsActivity instance, ProductApi productApi) {
    instance.productApi = productApi;
  }
}
