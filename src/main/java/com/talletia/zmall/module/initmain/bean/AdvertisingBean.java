/*
 * Response holder with an error code, a message and advertising data.
 */
package com.talletia.zmall.module.initmain.bean;

public class AdvertisingBean {
    public int errorcode;
    public String msg;
    public AdvertisingData data;
}
