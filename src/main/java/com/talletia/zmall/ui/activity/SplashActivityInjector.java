/*
 * Assigns six fields of a SplashActivity with one static method each. Two methods take an
 * InformationApi: injectInformationApi fills themeApi, while injectInformationApiAlt fills
 * informationApi, so the two fields can hold different instances. The MemCacheInfo goes into
 * session and the Prefser into helper.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.InformationApi;
import com.talletia.zmall.api.ProductApi;
import com.talletia.zmall.api.UserApi;

import cache.MemCacheInfo;

import com.github.pwittchen.prefser.library.rx2.Prefser;

public final class SplashActivityInjector {
  public static void injectInformationApi(SplashActivity instance, InformationApi themeApi) {
    instance.themeApi = themeApi;
  }

  public static void injectInformationApiAlt(SplashActivity instance,
      InformationApi informationApi) {
    instance.informationApi = informationApi;
  }

  public static void injectSupport(SplashActivity instance, MemCacheInfo session) {
    instance.session = session;
  }

  public static void injectHelper(SplashActivity instance, Prefser helper) {
    instance.helper = helper;
  }

  public static void injectProductApi(SplashActivity instance, ProductApi productApi) {
    instance.productApi = productApi;
  }

  public static void injectUserApi(SplashActivity instance, UserApi userApi) {
    instance.userApi = userApi;
  }
}
