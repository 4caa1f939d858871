/*
 * Holds the string result codes and descriptions used to label request outcomes. The success code
 * is the only mutable value here, so an app can change it at runtime.
 */
package cn.com.talletia.android.http.constants;

/**
 * 错误码常量类
 * 
 */
public final class ResultCodeConstants {
	/** 桌面框架级别定义的错误码，前缀system  */
	public static final String SYSTEM_0000C = "system_0000c";
	/** 桌面框架级别定义的错误码，前缀server  */
	public static final String SERVER_0001S = "server_0001s";
	/** 桌面框架级别定义的错误码，前缀network  */
	public static final String NETWORK_0001C = "nerwork_0001c";
	public static final String NETWORK_0002C = "nerwork_0002c";
	public static final String NETWORK_0003C = "nerwork_0003c";
	public static final String NETWORK_0004C = "nerwork_0004c";

	/**
	 * Not final, so setSuccessCodeDefaultValue can replace it; every reader sees whatever value
	 * was set last, not a compile-time constant.
	 */
	public static String CODE_COMMON_SUCCESS = "0";
	public static final String DESC_COMMON_SUCCESS = "操作成功";
	public static final String CODE_COMMON_FAIL = "1";
	public static final String DESC_COMMON_FAIL = "操作失败";

	/**
	 * 配置修改默认成功code
	 * 
	 * @param strCodeSuccess
	 *            默认成功code
	 */
	public static void setSuccessCodeDefaultValue(String strCodeSuccess) {
		ResultCodeConstants.CODE_COMMON_SUCCESS = strCodeSuccess;
	}

}
