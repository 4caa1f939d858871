/*
 * Stores an information API, a memory cache and a product API into a ScratchCardActivity's fields.
 * Each static method sets exactly one field, so the three may run in any order.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;
import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class ScratchCardActivityInjector {
  public static void injectInformationApi(ScratchCardActivity instance,
      InformationApi informationApi) {
    instance.informationApi = informationApi;
  }

  public static void injectSupport(ScratchCardActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectProductApi(ScratchCardActivity instance, ProductApi productApi) {
    instance.productApi = productApi;
  }
}
