package com.talletia.zmall.module.initmain.bean;

/**
 * Product entry; every field is a String that defaults to null.
 */
public class ProductData {
    public String picture; // 产品图片
    public String title; //  产品标题
    public String desc; // 产品副标题
    public String note; // 产品备注
    public String url; // 产品介绍跳转地址
}
