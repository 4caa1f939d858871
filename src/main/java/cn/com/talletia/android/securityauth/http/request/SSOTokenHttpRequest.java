/*
 * Request for the SSO client-token call: constructors set the token path and method. genRequestUrl
 * prefers the full token URL from SSOAuthConfig and falls back to the base class URL when that is
 * null or empty.
 */
package cn.com.talletia.android.securityauth.http.request;

import android.content.Context;

import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.common.util.StringUtil;
import cn.com.talletia.android.securityauth.config.SSOAuthConfig;
import cn.com.talletia.android.securityauth.constants.SecurityConstants;
import cn.com.talletia.android.securityauth.http.base.SSOHttpRequest;

public class SSOTokenHttpRequest extends SSOHttpRequest {

	private static final long serialVersionUID = -2057328379322236199L;
	private String token;
	/**
	 * Has a getter but no setter, so every instance carries 1.
	 */
	private Integer ret_user_info = 1;

	private static final String TAG = SSOTokenHttpRequest.class.getSimpleName();

	public SSOTokenHttpRequest() {
		super();
		this.webServicePath = SecurityConstants.SSO_HTTP_PATH_TOKEN;
		this.webServiceMethod = SecurityConstants.SSO_HTTP_METHOD_TOKEN;
	}

	public SSOTokenHttpRequest(Context context,
			boolean api_server_https_flag, String api_server_ip,
			String api_server_port,String empno) {
		super(context, api_server_https_flag, api_server_ip,
				api_server_port,empno);
		// Assigned only after super() has resolved the Host header, which uses the host part of
		// the URL alone.
		this.webServicePath = SecurityConstants.SSO_HTTP_PATH_TOKEN;
		this.webServiceMethod = SecurityConstants.SSO_HTTP_METHOD_TOKEN;
	}

	public String getToken() {
		return token;
	}

	public Integer getRet_user_info() {
		return ret_user_info;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public String genRequestUrl() {
		// Checked on each call, so changing the configured URL affects URLs generated afterwards;
		// the "Use Full Url" or "Use genRequest Url" log line shows which branch ran.
		String tokenUrl = SSOAuthConfig.getApiServerFullURLToken();
		if (StringUtil.isNotEmpty(tokenUrl)) {
			Log.i(TAG, "Use Full Url");
			return tokenUrl;
		}
		Log.i(TAG, "Use genRequest Url");
		return super.genRequestUrl();
	}
}
