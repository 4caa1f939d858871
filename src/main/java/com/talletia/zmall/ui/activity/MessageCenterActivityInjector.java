/*
 * Stores the memory cache into a MessageCenterActivity's memCacheInfo field through one static
 * method.
 */
package com.talletia.zmall.ui.activity;

import cache.MemCacheInfo;

public final class MessageCenterActivityInjector {
  public static void injectSupport(MessageCenterActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }
}
