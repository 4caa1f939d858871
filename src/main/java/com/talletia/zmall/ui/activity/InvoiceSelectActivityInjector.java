/*
 * Sets an InvoiceSelectActivity's memory cache and pay API fields; each static method performs a
 * single assignment without checks.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.PayApi;

import cache.MemCacheInfo;

public final class InvoiceSelectActivityInjector {
  public static void injectSupport(InvoiceSelectActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectPayApi(InvoiceSelectActivity instance, PayApi payApi) {
    instance.payApi = payApi;
  }
}
