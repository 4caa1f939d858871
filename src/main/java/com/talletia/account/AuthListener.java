package com.talletia.account;

/**
 * zte鉴权监听器
 * 
 *
 */
public interface AuthListener {

	/**
	 * 鉴权成功回调
	 * @param accessToken 合法token
	 */
	public void onZTEAuthSuccess(String accessToken);
	
	/**
	 * 鉴权失败回调
	 * @param error_code 错误码
	 * @param error_msg 错误信息
	 */
	public void onZTEAuthError(int error_code, String error_msg);
	
	/**
	 * 取消鉴权回调
	 */
	public void onZTEAuthCancel();
}
