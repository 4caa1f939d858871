/*
 * Receives a token plus a flag telling whether it is local.
 */
package cn.com.talletia.android.securityauth.interfaces;

/**
 * 用于获取token的回调方法
 *
 */
public interface SSOGetTokenCallBack {
	
	public void getTokenInfo(String token, boolean isLocalToken);
	
}
