/*
 * Theme-switch response holder with error code, message and switch data.
 */
package com.talletia.zmall.module.initmain.bean;

public class ThemeSwitchBean {
    public int errorcode;
    public String msg;
    public ThemeSwitchData data;
}
