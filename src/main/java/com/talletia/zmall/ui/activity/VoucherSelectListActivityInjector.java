/*
 * Sets a VoucherSelectListActivity's memory cache and pay API fields; each static method performs
 * a single assignment without checks.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.PayApi;

import cache.MemCacheInfo;

public final class VoucherSelectListActivityInjector {
  public static void injectSupport(VoucherSelectListActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectPayApi(VoucherSelectListActivity instance, PayApi payApi) {
    instance.payApi = payApi;
  }
}
