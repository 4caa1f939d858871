/*
 * Request for the deployment list under path "emp", with the stored global domain version added as
 * a "v" query parameter on the method. It extends BaseHttpRequest directly, so none of the SSO
 * headers or device fields are attached.
 */
package cn.com.talletia.android.securityauth.http.request;

import android.content.Context;

import cn.com.talletia.android.http.model.BaseHttpRequest;
import cn.com.talletia.android.securityauth.constants.SecurityConstants;
import cn.com.talletia.android.securityauth.util.SecurityAuthUtils;

public class SSOAccessHttpRequest extends BaseHttpRequest {
	
	
	private static final long serialVersionUID = 6836589728166115037L;

	public SSOAccessHttpRequest(Context context,boolean https,String ip,String port) {
		super(https,ip,port);
		String domainVersion=SecurityAuthUtils.readGlobalDomainVersionFromSP(context);
		this.webServicePath=SecurityConstants.SSO_HTTP_PATH_DOMAIN;
		// A stored version of 5 gives "zte-itp-emp-config/deploy/list?v=5"; a null version would
		// appear as the text "null".
		this.webServiceMethod=SecurityConstants.SSO_HTTP_METHOD_DOMAIN+"?v="+domainVersion;
	
	}

}
