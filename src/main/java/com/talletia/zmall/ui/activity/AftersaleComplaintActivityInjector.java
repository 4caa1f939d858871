/*
 * Static helpers that store an information API, a memory cache and a product API into an
 * AftersaleComplaintActivity's fields. Each writes one field, independent of the others, so call
 * order does not matter.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;
import com.talletia.zmall.api.ProductApi;

import cache.MemCacheInfo;

public final class AftersaleComplaintActivityInjector {
  public static void injectInformationApi(AftersaleComplaintActivity instance,
      InformationApi informationApi) {
    instance.informationApi = informationApi;
  }

  public static void injectSupport(AftersaleComplaintActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectProductApi(AftersaleComplaintActivity instance,
      ProductApi productApi) {
    instance.productApi = productApi;
  }
}
