/*
 * Stores the memory cache into a ConsultWebViewActivity's memCacheInfo field through one static
 * setter.
 */
package com.talletia.zmall.ui.activity;

import cache.MemCacheInfo;

public final class ConsultWebViewActivityInjector {
  public static void injectSupport(ConsultWebViewActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }
}
