/*
 * Callback for an auth check that adds success, failure, missing-file and app-close outcomes to
 * the MOA and HTTP-error ones it inherits.
 */
package cn.com.talletia.android.securityauth.interfaces;

public interface SSOAuthCheckCallBack extends SSOAuthCallBack{
	
	/**
	 * 当集团认证successful字段值为true时的回调方法
	 */
	void onAuthSuccess();
	
	/**
	 * 当集团认证successful字段值为false时的回调方法
	 */
	void onAuthFailureTrans();
	/**
	 * 结果码
	 * @param code
	 */
	void onFailure(String code);
	
	/**
	 * 获取moa未安装的信息
	 */
	@Override
	void onMOANotInstalled();
	
	/**
	 * 获取ssoaccess.txt不存在的信息
	 */
	void onSSOFileNotExist();
	
	/**
	 * 获取退出应用的回调方法
	 */
	void onAppClosePre();
}
