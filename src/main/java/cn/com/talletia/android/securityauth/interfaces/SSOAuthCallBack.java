/*
 * Shared callback for a missing MOA install and for HTTP errors.
 */
package cn.com.talletia.android.securityauth.interfaces;

public interface SSOAuthCallBack {
	
	/**
	 * 获取moa未安装的信息
	 */
	void onMOANotInstalled();
	
	public void onHttpError(String msg, String code);
}
