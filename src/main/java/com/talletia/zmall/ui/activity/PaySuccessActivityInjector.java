/*
 * Writes the information API, memory cache and pay API into a PaySuccessActivity, one field per
 * static method. The methods are independent, so they may run in any order.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;
import com.talletia.zmall.api.PayApi;

import cache.MemCacheInfo;

public final class PaySuccessActivityInjector {
  public static void injectInformationApi(PaySuccessActivity instance,
      InformationApi informationApi) {
    instance.informationApi = informationApi;
  }

  public static void injectSupport(PaySuccessActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectPayApi(PaySuccessActivity instance, PayApi payApi) {
    instance.payApi = payApi;
  }
}
