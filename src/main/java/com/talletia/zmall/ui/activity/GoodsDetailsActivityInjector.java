/*
 * Stores a consult API, a memory cache and a product API into a GoodsDetailsActivity's fields.
 * Each static method sets exactly one field, so they may run in any order.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ConsultApi;
import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class GoodsDetailsActivityInjector {
  public static void injectConsultApi(GoodsDetailsActivity instance, ConsultApi consultApi) {
    instance.consultApi = consultApi;
  }

  public static void injectSupport(GoodsDetailsActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectProductApi(GoodsDetailsActivity instance, ProductApi productApi) {
    instance.productApi = productApi;
  }
}
