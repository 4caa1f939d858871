package cn.com.talletia.android.securityauth.interfaces;

/**
 * 网络检测回调
 */
public interface SSOCheckNetCallBack {
	/**
	 * 
	 * @param ip ip
	 * @param time 耗时
	 */
	void onNetCheckFinish(String ip, Long time);

	
	/**
	 * 网络检测失败
	 * @param msg
	 */
	void onNetCheckFailed(String msg);
}
