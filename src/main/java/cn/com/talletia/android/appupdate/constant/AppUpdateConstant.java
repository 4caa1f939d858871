/*
 * Constants for the update module: stored-preference keys and values for the test and HTTPS
 * switches, hosts and ports per environment, and keys for version codes, report ids, enterprise
 * domain data, language and app id. UpdateServerConfig picks its host and port from these, based
 * on the environment flags read through AppUpdateUtil.
 */
package cn.com.talletia.android.appupdate.constant;

/**
* @desc : 应用升级模块常量配置类
*/
public class AppUpdateConstant {

	//***************************************
	//应用版本SDK发布配置信息
	//跟SSOAuth一个appId
	//***(请按实际情况输入，否则检查不正确)***//
	public final static String UPDATE_SP_VALUE_APPID_DEF="<APP_ID>";
	
	//检查更新请求接口版本号
	public final static String  APP_LIB_VERSION ="v1.2.0";
	//***************************************
	
	
	//环境配置-预置生产环境配置信息
	//设置key-是否为测试环境的存取参数
	public final static String UPDATE_SP_KEY_TEST="ssoTestEnv";	
	/**
	 * Possible values stored under UPDATE_SP_KEY_TEST.
	 */
	public final static String UPDATE_SP_VALUE_TEST="test";
	public final static String UPDATE_SP_VALUE_PRO="pro";
	//自定义设置 更新版本更新域名
	public final static String UPDATE_IP_TEST ="mdmtest.example";
	/**
	 * The host getIp falls back to when no usable domain IP is stored.
	 */
	public final static String UPDATE_IP_PRO ="mdm.example";
	//自定义设置 更新版本更新配置必要参数值
	public final static String UPDATE_PORT_TEST_HTTP = "8888";
	/**
	 * Both HTTPS ports are equal, so only the HTTP port differs between test and production.
	 */
	public final static String UPDATE_PORT_TEST_HTTPS = "443";
	public final static String UPDATE_PORT_PRO_HTTP = "80" ;
	public final static String UPDATE_PORT_PRO_HTTPS = "443";
	//***************************************
	
	//环境配置-http与https标识SP存储的key，当前工程有效。
	public final static String UPDATE_SP_KEY_HTTPS="ssoHttpsEnv";
	/**
	 * Possible values stored under UPDATE_SP_KEY_HTTPS.
	 */
	public final static String UPDATE_SP_VALUE_HTTPS="https";	
	public final static String UPDATE_SP_VALUE_HTTP="http";
	
	//检查更新标志位存储共享参数名
	public final static String UPDATE_APP_FILE_NAME="update_apps";
	
	//应用列表更新版本号标示存储的key-需要自定义，当前工程有效。区别于其他版本升级，依赖version_code。
	public final static String UPDATE_SP_KEY_PRE_VERCODE= "pre_version_code";
	//应用列表更新版本号标示存储的key-需要自定义，当前工程有效。
	public final static String UPDATE_SP_KEY_VERCODE= "version_code";
	//应用列表更新版本号标示存储的key-增量更新参考用（可为空值）
	public final static String UPDATE_SP_KEY_REPORTID= "report_id";
	/**
	 * Holds the previous report id, paired with report_id in the same way pre_version_code pairs
	 * with version_code.
	 */
	public final static String UPDATE_SP_KEY_PRE_REPORTID= "report_pre_id";
	
	//企业域名相关SP存储的key
	public final static String UPDATE_SP_KEY_DOMAIN_IP="selectedDomainIP";
	/**
	 * These keys sit beside selectedDomainIP, which getIp reads as the production host when it is
	 * set.
	 */
	public final static String UPDATE_SP_KEY_DOMAIN_NAME="selectedDomainName";
	public final static String UPDATE_SP_KEY_DOMAIN_LIST="domainList";
	public final static String UPDATE_SP_KEY_DOMAIN_IP_LIST="selectedDomainIPList";
	
	/**
	 * Name of the preference file that holds the domain keys.
	 */
	public final static String UPDATE_SP_FILENAME_DOMAIN="SSODomain";
	
	/**
	 * 企业域名配置版本
	 */
	public final static String UPDATE_SP_KEY_DOMAIN_VERSION="domainVersion";
	
	//SP存储的key-- 传输语言key值，当前工程有效。
	public final static String UPDATE_SP_KEY_LAN="updateLan";	
	//传输语言-en
	public final static String UPDATE_SP_VALUE_LAN_EN="en";
	//传输语言-zh
	public final static String UPDATE_SP_VALUE_LAN_ZH="zh";
	
	//*********************************************************************************
	//三方获得appId key的SP存储文件格式名key值
	public final static String UPDATE_SP_KEY_APPID="ssoAppID";

}
