/*
 * Gives a CouponSelectListActivity its memory cache and pay API, each by a separate static field
 * assignment with no checks.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.PayApi;

import cache.MemCacheInfo;

public final class CouponSelectListActivityInjector {
  public static void injectSupport(CouponSelectListActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectPayApi(CouponSelectListActivity instance, PayApi payApi) {
    instance.payApi = payApi;
  }
}
