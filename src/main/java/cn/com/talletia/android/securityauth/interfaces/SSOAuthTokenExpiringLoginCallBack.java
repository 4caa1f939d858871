/*
 * Callback for a crypto-password login that declares its own MOA, HTTP-error, failure and success
 * outcomes instead of extending SSOAuthCallBack.
 */
package cn.com.talletia.android.securityauth.interfaces;

public  interface SSOAuthTokenExpiringLoginCallBack {

	/**
	 * 获取moa未安装的信息
	 */

	void loginByCryptoPasswordOnMOANotInstalled();

	/**
	 * The arguments come as msg, code, the reverse of the fail method below.
	 */
	void loginByCryptoPasswordOnHttpError(String msg, String code);

	void loginByCryptoPasswordOnLoginFail(String code, String msg);

	void loginByCryptoPasswordSuccess(String token);
	/**
	 * 当集团登录认证成功token为空时的回调方法
	 */
	void loginByCryptoPasswordSuccessButTokenIsNull(String fail);
}
