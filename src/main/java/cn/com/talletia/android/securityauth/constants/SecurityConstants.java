/*
 * Central string constants for the single sign-on client. They cover directory names for token,
 * configuration and push data, and the business success code. They also hold the library version,
 * the path and method pairs that request classes assign as webServicePath and webServiceMethod,
 * keys and values for the SP-named stores, and the default hosts and ports. Login and renew share
 * the same path and differ only in method.
 */
package cn.com.talletia.android.securityauth.constants;

public class SecurityConstants {
	/**
	 * 用户存储token的文件夹名称
	 */
	public static final String SSO_TOKEN_DIR = ".cn.com.talletia.emm.sso.data";
	
	/**
	 * 用户配置信息存储文件夹名称
	 */
	public static final String EMM_DIR = ".cn.com.talletia.emm.config";
	/**
	 * 推送环境配置文件夹名称
	 */
	public static final String PUSH_EVN_DIR = ".cn.com.talletia.emm.push.config";
	/**
	 * Security HTTP请求业务方法编码格式
	 */
	public static final String CODE_HTTP_SUCCESS = "0000";// 成功接口调用
	
	/**
	 * Security UI-LIB 版本号
	 */
	public static final String APP_LIB_VERSION = "v1.6.0";
	
	/**
	 * 单点登录接口以及编辑用户文件名称
	 */
	public static final String SSO_HTTP_PATH_TOKEN="emp/zte-itp-emp-sso";
	/**
	 * SSOTokenHttpRequest assigns this method together with SSO_HTTP_PATH_TOKEN in both of its
	 * constructors, and the login and renew requests do the same with their pairs below.
	 */
	public static final String SSO_HTTP_METHOD_TOKEN="token/client";
	public static final String SSO_HTTP_PATH_LOGIN="emp/zte-itp-emp-sso";
	public static final String SSO_HTTP_METHOD_LOGIN="login/basic";
	public static final String SSO_HTTP_PATH_RENEW="emp/zte-itp-emp-sso";
	public static final String SSO_HTTP_METHOD_RENEW="login/etoken";
	public static final String SSO_HTTP_PATH_DOMAIN="emp";
	/**
	 * Unlike the other paths, this one starts with a slash and already contains the trailing
	 * method part, so it is a complete path on its own rather than one half of a path/method pair.
	 */
	public static final String SSO_HTTP_NET_CHECK="/emp/zte-itp-emp-sso/info";
	/**
	 * SSOAccessHttpRequest appends "?v=" and the stored domain version to this value, so the query
	 * string is deliberately not part of the constant.
	 */
	public static final String SSO_HTTP_METHOD_DOMAIN="zte-itp-emp-config/deploy/list";
	public static final String SSO_SP_FILENAME_DOMAIN="SSODomain";
	public static final String SSO_SP_KEY_EXTERNAL_PKNAME="SSOExternalLogin";
	public static final String SSO_SP_FILENAME_EXTERNAL_LOGIN="SSOExternalLogin";
	public static final String SSO_SP_KEY_DOMAIN_LIST="domainList";
	public static final String SSO_SP_KEY_DOMAIN_NAME="selectedDomainName";
	public static final String SSO_SP_KEY_DOMAIN_IP="selectedDomainIP";
	public static final String SSO_SP_KEY_DOMAIN_IP_LIST="selectedDomainIPList";
	public static final String SSO_SP_KEY_APPID="ssoAppID";
	public static final String SSO_SP_KEY_TOKEN="ssoToken";
	public static final String SSO_SP_KEY_USERID="ssoUserID";
	public static final String SSO_SP_KEY_DOMAIN_VERSION="domainVersion";
	public static final String SSO_SP_KEY_NETTIME="ssoCheckNetTime";
	public static final String SSO_SP_KEY_TEST="ssoTestEnv";
	public static final String SSO_SP_KEY_LAN="lan";
	/**
	 * Language values; SSOHttpRequest and SSOInterceptor send whatever
	 * SecurityAuthUtils.readLanguage returns as the X-Lang-Id header.
	 */
	public static final String SSO_SP_VALUE_LAN_ZH="zh";
	public static final String SSO_SP_VALUE_LAN_EN="en";
	public static final String SSO_SP_VALUE_PRO="pro";
	public static final String SSO_SP_VALUE_TEST="test";
	public static final String SSO_SP_KEY_HTTPS="ssoHttpsEnv";
	public static final String SSO_SP_VALUE_HTTP="http";
	public static final String SSO_SP_VALUE_HTTPS="https";
	public static final String SSO_SP_VALUE_APPID_DEF="YOUR_APP_ID";
	public static final String SSO_DOMAIN_DEFAULT="gateway.example";
	public static final String SSO_IP_PRO="auth.example";
	/**
	 * Each host has a plain and a secure port: production uses 80 and 443, test uses 8888 and 443,
	 * so only the plain-HTTP port differs between the two environments.
	 */
	public static final String SSO_PORT_PRO_HTTP="80";
	public static final String SSO_PORT_PRO_HTTPS="443";
	public static final String SSO_IP_TEST="auth-test.example";
	public static final String SSO_PORT_TEST_HTTP="8888";
	public static final String SSO_PORT_TEST_HTTPS="443";
}
