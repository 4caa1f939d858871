/*
 * Builds and sends the single sign-on HTTP calls: a server-access lookup by GET, and login,
 * renewal and token calls by POST, each passing its reply to the caller's async handler. Every
 * call first reads the HTTPS setting through SecurityAuthUtils, then gets the host and port from
 * the two private helpers, so test mode, HTTPS and a stored domain together decide where a request
 * goes. The three POST calls use the Context given to the constructor. Each fills in an app id
 * (falling back to the stored one when blank), a fixed version name and a device id, then posts.
 */
package cn.com.talletia.android.securityauth.appservice;

import android.content.Context;

import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.common.util.DeviceUtil;
import cn.com.talletia.android.http.HttpManager;
import cn.com.talletia.android.http.handler.BaseAsyncHttpResponseHandler;
import cn.com.talletia.android.securityauth.http.request.SSOAccessHttpRequest;
import cn.com.talletia.android.securityauth.http.request.SSOLoginHttpRequest;
import cn.com.talletia.android.securityauth.http.request.SSORenewHttpRequest;
import cn.com.talletia.android.securityauth.http.request.SSOTokenHttpRequest;
import cn.com.talletia.android.securityauth.http.response.SSOAccessHttpResponse;
import cn.com.talletia.android.securityauth.http.response.SSOLoginHttpResponse;
import cn.com.talletia.android.securityauth.http.response.SSOTokenHttpResponse;
import cn.com.talletia.android.securityauth.util.SecurityAuthUtils;

public class SSOAppService {
	
	private static final String TAG = SSOAppService.class.getSimpleName();
	
	/**
	 * Context that login, renew and token use for settings reads and posting; globalAccess uses
	 * its own argument instead.
	 */
	private Context mContext;
	
	public SSOAppService(Context context) {
		this.mContext = context;
	}
	
	/**
	 * 获取安全认证服务器
	 */
	public void globalAccess(Context context, BaseAsyncHttpResponseHandler<SSOAccessHttpResponse> responseHandler) {
		// globalAccess works only from the context argument, not mContext, so it can run against a
		// different Context than the one the service was built with.
		boolean https = SecurityAuthUtils.readHttpsEnv(context);
		String ip = getAuthServerIp(context);
		String port = getAuthServerPort(context, https);
		
		SSOAccessHttpRequest request = new SSOAccessHttpRequest(context, https, ip, port);
		HttpManager.get(context, request.genRequestUrl(), null, responseHandler);
	}
	
	/**
	 * 安全认证登录接口
	 */
	public void login(String etoken, String appId, String appPkgName, BaseAsyncHttpResponseHandler<SSOLoginHttpResponse> responseHandler) {
		Log.i(TAG, TAG + " start to sso login...");
		boolean https = SecurityAuthUtils.readHttpsEnv(mContext);
		String ip = getAuthServerIp(mContext);
		String port = getAuthServerPort(mContext, https);

		Log.i(TAG, TAG + " sso login info : " + https + " --- " + ip + " --- " + port);

		SSOLoginHttpRequest request = new SSOLoginHttpRequest(mContext, https, ip, port, appPkgName);
		// A null or empty appId falls back to the app id stored in settings; any other value is
		// sent as given.
		if(appId == null || "".equals(appId)){
			appId = SecurityAuthUtils.readAppId(mContext);
		}
		Log.i(TAG, TAG + " appId = " + appId);

		request.setApp_id(appId);
		request.setEtoken(etoken);
		request.setVersion_name("v1.6.0");
		// If the device id cannot be read, getDeviceNum yields an empty string rather than
		// throwing, so the login request still goes out.
		request.setDevice_id(getDeviceNum(mContext));

		HttpManager.post(mContext, request, responseHandler);
		
	}

	/**
	 * 安全认证续期接口
	 */
	public void renew(String etoken, String appId, String appPkgName, BaseAsyncHttpResponseHandler<SSOLoginHttpResponse> responseHandler) {
		Log.i(TAG, TAG + " start to sso renew...");
		boolean https = SecurityAuthUtils.readHttpsEnv(mContext);
		String ip = getAuthServerIp(mContext);
		String port = getAuthServerPort(mContext, https);

		Log.i(TAG, TAG + " sso renew info : " + https + " --- " + ip + " --- " + port);

		SSORenewHttpRequest request = new SSORenewHttpRequest(mContext, https, ip, port, appPkgName);
		if(appId == null || "".equals(appId)){
			appId = SecurityAuthUtils.readAppId(mContext);
		}
		Log.i(TAG, TAG + " appId = " + appId);

		request.setApp_id(appId);
		request.setEtoken(etoken);
		request.setVersion_name("v1.6.0");
		request.setDevice_id(getDeviceNum(mContext));
		HttpManager.post(mContext, request, responseHandler);

	}

	/**
	 * 服务器下发Token接口
	 */
	public void token(String etoken, String token, String appId, BaseAsyncHttpResponseHandler<SSOTokenHttpResponse> responseHandler) {
		Log.i(TAG, TAG + " start to sso token...");
		boolean https = SecurityAuthUtils.readHttpsEnv(mContext);
		String ip = getAuthServerIp(mContext);
		String port = getAuthServerPort(mContext, https);

		Log.i(TAG, TAG + " sso token info : " + https + " --- " + ip + " --- " + port);

		// Unlike login and renew, the token request takes the etoken in its constructor and
		// carries the server token through setToken; it gets no package name.
		SSOTokenHttpRequest request = new SSOTokenHttpRequest(mContext, https, ip, port, etoken);
		if(appId == null || "".equals(appId)){
			appId = SecurityAuthUtils.readAppId(mContext);
		}
		Log.i(TAG, TAG + " appId = " + appId);

		request.setApp_id(appId);
		request.setToken(token);
		request.setVersion_name("v1.6.0");
		request.setDevice_id(getDeviceNum(mContext));
		HttpManager.post(mContext, request, responseHandler);
	}

	/**
	 * 获取ip
	 * @param context
	 * @return
	 */
	private String getAuthServerIp(Context context){
		String ip = "";
		
		// Test mode comes first: the stored domain is not read at all and the fixed test host is
		// used.
		if(SecurityAuthUtils.readTestEnv(context)){
			ip = "mdmtest.authserver.example";
			Log.d(TAG, TAG + " ssoIP is test...");
		}else{
			try{
				String deployDomain = SecurityAuthUtils.readSelectedDomainIP(context);
				// A null or empty stored domain, or any exception while reading it, falls back to
				// the fixed production host, so the returned host is never empty.
				if(deployDomain != null && !"".equals(deployDomain)){
					ip = deployDomain;
					Log.d(TAG, TAG + " ssoIP is pro...");
				}else{
					ip = "mdm.authserver.example";
				}
			}catch (Exception e) {
				Log.e(TAG, TAG + " ssoIP is pro，but read sp is error...");
				e.printStackTrace();
				ip = "mdm.authserver.example";
			}
		}
		
		Log.d(TAG, TAG + " get ssoIP is " + ip);
		
		return ip;
	}
	
	private String getAuthServerPort(Context context, boolean https){
		String port = "";
		
		// Test mode is read again here on its own, so the port choice matches the host choice only
		// while that setting does not change between the two reads.
		boolean isTest = SecurityAuthUtils.readTestEnv(context);
		
		// With HTTPS the port is 443 in both modes; with plain HTTP it is 8888 in test mode and 80
		// otherwise, e.g. https false with test mode on yields 8888.
		if(https){
			Log.d(TAG, TAG + " get ssoPort is https...");
			
			if(isTest){
				port = "443";
				Log.d(TAG, TAG + " get ssoPort is https and test...");
			}else{
				port = "443";
				Log.d(TAG, TAG + " get ssoPort is https and pro...");
			}
		}else{
			Log.d(TAG, TAG + " get ssoPort is http...");
			if(isTest){
				port = "8888";
				Log.d(TAG, TAG + " get ssoPort is http and test...");
			}else{
				port = "80";
				Log.d(TAG, TAG + " get ssoPort is http and pro...");
			}
		}
		
		Log.d(TAG, TAG + " get ssoPort is " + port);
		
		return port;
	}
	
	private String getDeviceNum(Context context){
        String number = "";

        // Any exception from the device lookup is printed and swallowed, leaving the empty string
        // as the result.
        try {
            DeviceUtil device = new DeviceUtil(context);
            number = device.getDeviceUniqueId(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;
    }

		
}
