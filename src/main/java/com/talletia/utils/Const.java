/*
 * Fixed values shared across the package: an activity request code, a log tag, the login, local
 * error-page, token-check and update-page addresses, and a version label.
 */
package com.talletia.utils;

public class Const {
	public static final int ZTEAUTH_REQUEST_CODE = 1212;
	public static final String TAG = "zteauth";
    public static final String HtmlStartUrl = "https://auth.example/authweb/v/h5/login.html";
	public static final String HtmlErrorUrl = "file:///android_asset/error.html";
	public static final String CheckTokenUrl = "https://auth.example/auth_ext/checktoken?";
	public static final String UpdateUrl = "http://download.example/dl/account.html";
	public static final String Version = "V1.4.161226";
}
