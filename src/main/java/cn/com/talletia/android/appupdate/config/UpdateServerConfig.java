/*
 * Holds process-wide settings for the update server and works out the host and port that each
 * update request connects to. Fields are static, so every instance and caller sees the last value
 * written by the configure and set methods. getIp and getPort ignore those fields and read the
 * stored test and HTTPS flags through AppUpdateUtil on each call, choosing between test and
 * production constants. Request classes build one instance, then call getServerHttpsFlag, getIp
 * and getPort to fill the base request.
 */
package cn.com.talletia.android.appupdate.config;

import android.content.Context;

import cn.com.talletia.android.appupdate.constant.AppUpdateConstant;
import cn.com.talletia.android.appupdate.util.AppUpdateUtil;
import cn.com.talletia.android.common.http.IPPort;
import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.common.util.StringUtil;
import cn.com.talletia.android.securityauth.manager.SSOAuthManager;

import java.util.Map;

/**
* @desc : 升级模块通用配置类,请在使用任何升级方法和组件之前，根据情况为该类配置或修改参数
*         否则将为您执行使用该SDK的默认配置参数，这可能并不是切合的
*/
public class UpdateServerConfig {
	
	/**
	 * 成功的Http响应码
	 */
	public static final String CODE_HTTP_SUCCESS = "0000";
	
	private static final String TAG = UpdateServerConfig.class.getSimpleName();
	private static boolean serverHttpsFlag = false;
	private static SSOAuthManager ssoAuthManager;
	protected static boolean isInnerNet = false;
	protected static IPPort serverIPPort;
	 
	/**
	 * 账户服务IP和端口信息配置文件
	 */
	protected static Map<String , String> configMap = null;
	private Context mContext;
	
	public UpdateServerConfig(Context context){
		mContext = context;
		// The manager is static, so each construction replaces it and the context of the newest
		// instance wins.
		ssoAuthManager = new SSOAuthManager(context);
	}
	
	public static String getConfig(String key){
		// Returns null, with no lookup, when StringUtil reports the map as empty, including before
		// setConfigMap is called.
		if(StringUtil.isEmptyObj(configMap)) return null;
		return configMap.get(key);
	}

    /**
     * 设置配置的服务器的网络连接类型：默认选中外网连接
     *
     * @param isInner 是否内网地址
     */
    public static void configConnectionType(boolean isInner) {
    	setInnerNet(isInner);
    }
    
    /**
     * 配置当前访问服务器时的网络类型为内网络
     */
    public static void configToInnerNet() {
        setInnerNet(true);
    }

    /**
     * 配置为外网地址
     */
    public static void configToOuterNet() {
    	setInnerNet(false);
    }

    /**
     * 配置外网IP地址和端口号
     *
     * @param isHttps 是否https
     * @param ipPort  IP地址和端口号
     */
    public static void configIpPort(boolean isHttps, IPPort ipPort) {
    	// Sets the scheme flag and the address together, so they stay paired.
    	setServerHttpsFlag(isHttps);
        setServerIPPort(ipPort);
    }
    
	/**
	 * 获取服务器ip地址，读取失败或为空时使用生产地址
	 * @param context
	 * @return
	 */
	public String getIp(Context context) {
		String ip=null;
		// The test flag wins: when it is set, no stored domain IP is read and the test host is
		// returned.
		if(AppUpdateUtil.readTestEnv(context)){
			ip=AppUpdateConstant.UPDATE_IP_TEST;
			Log.i(TAG, TAG+" update IP is test...");
		}else{
			try {
				// A stored domain IP is used only if it is non-null and non-empty; otherwise the
				// production host is used.
				ip=AppUpdateUtil.readSelectedDomainIP(context);
				if(ip!=null&&!"".equals(ip)){
					Log.i(TAG, TAG+" update IP is pro...");
				}else{
					ip=AppUpdateConstant.UPDATE_IP_PRO;
				}
			} catch (Exception e) {
				// If the read itself threw, ip was never assigned, so this falls back to the
				// production host. The result is therefore never null or empty.
				if(ip==null||"".equals(ip)){
					ip=AppUpdateConstant.UPDATE_IP_PRO;
				}
				Log.e(TAG, TAG+" update IP is pro，but read sp is error...");
				e.printStackTrace();
			}
		}
		Log.i(TAG, TAG+" get update IP is "+ip);
		return ip;
	}		
	
	/**
	 * 获取服务器端口
	 * @param context
	 * @return
	 */
	public String getPort(Context context) {
		// Both flags are read on every call, so a changed stored setting takes effect on the next
		// request. For example, HTTPS in production gives "443" and HTTP in test gives "8888".
		boolean istest = AppUpdateUtil.readTestEnv(context);
		boolean ishttps = AppUpdateUtil.readHttpsEnv(context);
		String port="";
		if(ishttps){
			Log.i(TAG, TAG+" get update Port is https...");
			if(istest){
				port=AppUpdateConstant.UPDATE_PORT_TEST_HTTPS;
				Log.i(TAG, TAG+" get update Port is https and test...");
			}else{
				port=AppUpdateConstant.UPDATE_PORT_PRO_HTTPS;
				Log.i(TAG, TAG+" get update Port is https and pro...");
			}
		}else{
			Log.i(TAG, TAG+" get update Port is http...");
			if(istest){
				port=AppUpdateConstant.UPDATE_PORT_TEST_HTTP;
				Log.i(TAG, TAG+" get update Port is http and test...");
			}else{
				port=AppUpdateConstant.UPDATE_PORT_PRO_HTTP;
				Log.i(TAG, TAG+" get update Port is http and pro...");
			}
		}
		Log.i(TAG, TAG+" get update Port is "+port);
		return port;
	}
	
    public static boolean isInnerNet() {
        return isInnerNet;
    }

    public static void setInnerNet(boolean isInnerNet) {
        UpdateServerConfig.isInnerNet = isInnerNet;
    }

    /**
     * Returns null and logs a warning until configIpPort or setServerIPPort has stored an address.
     */
    public static IPPort getServerIPPort() {
        IPPort ipPort = serverIPPort;
        if (ipPort == null) {
            Log.w(TAG, "please configIpPort");
            return null;
        }
        return ipPort;
    }
    
    /**
     * The result comes from the stored HTTPS setting read through AppUpdateUtil, not from the
     * field written by setServerHttpsFlag.
     */
    public static boolean getServerHttpsFlag(Context context) {
    	boolean flag=AppUpdateUtil.readHttpsEnv(context);
        return flag;
    }

    public static void setServerHttpsFlag(boolean flag) {
    	serverHttpsFlag = flag;
    }

    public static void setServerIPPort(IPPort ipPort) {
    	serverIPPort = ipPort;
    }

    public static Map<String, String> getConfigMap() {
        return configMap;
    }

    public static void setConfigMap(Map<String, String> configMap) {
        UpdateServerConfig.configMap = configMap;
    }

}
