/*
 * Carries the home ad media address and its jump link.
 */
package com.talletia.zmall.module.initmain.bean;

public class AdvertisingData {
    public String home_page_ad; //广告图或广告视频地址
    public String home_page_ad_link; // 跳转链接
}
