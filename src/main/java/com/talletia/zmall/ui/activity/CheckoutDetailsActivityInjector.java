/*
 * Sets four fields of a CheckoutDetailsActivity, namely the memory cache, pay API, product API and
 * user API, with one static assignment each. The methods touch no other state, so they can be
 * called in any order.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.PayApi;
import com.talletia.zmall.api.ProductApi;
import com.talletia.zmall.api.UserApi;

import cache.MemCacheInfo;

public final class CheckoutDetailsActivityInjector {
  public static void injectSupport(CheckoutDetailsActivity instance, MemCacheInfo support) {
    instance.memCacheInfo = support;
  }

  public static void injectPayApi(CheckoutDetailsActivity instance, PayApi payApi) {
    instance.payApi = payApi;
  }

  public static void injectProductApi(CheckoutDetailsActivity instance, ProductApi productApi) {
    instance.productApi = productApi;
  }

  public static void injectUserApi(CheckoutDetailsActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
