package cn.com.talletia.android.securityauth.interfaces;

/**
 * Login-flow callbacks. onLoginFail takes code first, unlike the inherited onHttpError.
 */
public interface SSOAuthLoginCallBack extends SSOAuthCallBack{
	
	/**
	 * 当集团登录认证成功时的回调方法
	 */
	void onLoginSuccess();
	/**
	 * 登录失败返回的错误信息
	 * @param code 错误码
	 * @param msg  错误信息
	 */
	void onLoginFail(String code, String msg);
}
