/*
 * Supplies a TradeInActivity with its information API and memory cache; each static method assigns
 * one field and returns nothing.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;

import cache.MemCacheInfo;

public final class TradeInActivityInjector {
  public static void injectInformationApi(TradeInActivity instance, InformationApi informationApi) {
    instance.informationApi = informationApi;
  }

  public static void injectSupport(TradeInActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }
}
