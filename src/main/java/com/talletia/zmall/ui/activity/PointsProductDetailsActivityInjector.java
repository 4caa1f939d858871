/*
 * Fills four fields of a PointsProductDetailsActivity, namely the consult API, memory cache,
 * product API and user API, with one static assignment per method. None of them reads another
 * field, so they can run in any order, and a repeated call overwrites.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.ConsultApi;
import com.talletia.zmall.api.ProductApi;
import com.talletia.zmall.api.UserApi;

import cache.MemCacheInfo;

public final class PointsProductDetailsActivityInjector {
  public static void injectConsultApi(PointsProductDetailsActivity instance,
      ConsultApi consultApi) {
    instance.consultApi = consultApi;
  }

  public static void injectSupport(PointsProductDetailsActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectProductApi(PointsProductDetailsActivity instance,
      ProductApi productApi) {
    instance.productApi = productApi;
  }

  public static void injectUserApi(PointsProductDetailsActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
