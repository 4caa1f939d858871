/*
 * Base request for the SSO calls, carrying device and app fields. The context-taking constructor
 * attaches Host, X-Emp-No, X-Itp-Value and X-Lang-Id headers, each only when its value is
 * non-empty. The no-argument constructor takes scheme, host and port from SSOAuthConfig and adds
 * no headers. Subclasses assign webServicePath and webServiceMethod after calling a constructor
 * here, and may override genRequestUrl.
 */
package cn.com.talletia.android.securityauth.http.base;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.com.talletia.android.common.util.MobileInfoUtil;
import cn.com.talletia.android.http.model.BaseHttpRequest;
import cn.com.talletia.android.securityauth.config.SSOAuthConfig;
import cn.com.talletia.android.securityauth.util.SecurityAuthUtils;

import okhttp3.HttpUrl;

public class SSOHttpRequest extends BaseHttpRequest {
	private static final long serialVersionUID = 6454847009196970566L;
	private String app_id;
	private String device_id;
	/**
	 * Brand and model are captured from Build when the object is created and have no setters.
	 */
	private String device_brand = Build.BRAND;
	private String device_mode = Build.MODEL;
	/**
	 * Fixed at 2 with only a getter, so every instance holds the same value.
	 */
	private Integer os = 2;
	private String version_name;

	private static final String X_HOST = "Host";
	private static final String X_EMP_NO = "X-Emp-No";
	private static final String X_ITP_VALUE = "X-Itp-Value";
	private static final String X_LANG_ID = "X-Lang-Id";

	public String getApp_id() {
		return app_id;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public String getDevice_brand() {
		return device_brand;
	}

	public String getDevice_id() {
		return device_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public String getDevice_mode() {
		return device_mode;
	}

	public Integer getOs() {
		return os;
	}

	public String getVersion_name() {
		return version_name;
	}

	public void setVersion_name(String version_name) {
		this.version_name = version_name;
	}

	public SSOHttpRequest() {
		super(SSOAuthConfig.getAuthServerHttpsFlag(),
				SSOAuthConfig.getIp(), SSOAuthConfig.getPort());
	}

	public SSOHttpRequest(Context context, boolean api_server_https_flag,
			String api_server_ip, String api_server_port, String empno) {
		super(api_server_https_flag, api_server_ip, api_server_port);

		// genRequestUrl is called from inside the constructor, so a subclass override already
		// applies, while the path and method a subclass assigns after super() are not yet set;
		// only the host part of that URL is used here.
		String host = getHeadHost();
		if (host != null && !"".equals(host))
			this.addHeader(X_HOST, host);

		// A null or empty employee number leaves X-Emp-No off the request.
		if (!TextUtils.isEmpty(empno))
			this.addHeader(X_EMP_NO, empno);
		

		String itpvalue = getHeadItpValue(context);
		if (itpvalue != null && !"".equals(itpvalue))
			this.addHeader(X_ITP_VALUE, itpvalue);

		String language = getHeadLanguage(context);
		if (language != null && !"".equals(language))
			this.addHeader(X_LANG_ID, language);
	}

	private String getHeadHost() {
		HttpUrl httpUrl = HttpUrl.parse(this.genRequestUrl());
		String host = httpUrl.host();
		return host;
	}

	private String getHeadItpValue(Context context) {
		// Builds "appVersion=A;deviceType=D;systemVersion=S" from MobileInfoUtil; the literal
		// parts make it non-empty, so the X-Itp-Value header is always added.
		String itpValue = "appVersion="
				+ MobileInfoUtil.getAppCurrentVersion(context) + ";deviceType="
				+ MobileInfoUtil.getDeviceType() + ";systemVersion="
				+ MobileInfoUtil.getOSVersion();
		return itpValue;
	}

	private String getHeadLanguage(Context context) {
		return SecurityAuthUtils.readLanguage(context);
	}
}
