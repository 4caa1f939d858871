/*
 * Carries one field, the theme-switch status, as a string.
 */
package com.talletia.zmall.module.initmain.bean;

public class ThemeSwitchData {
    public String is_show; // 换肤状态
}
