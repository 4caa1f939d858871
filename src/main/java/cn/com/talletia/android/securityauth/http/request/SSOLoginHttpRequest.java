/*
 * Request for the basic-login call: both constructors point path and method at the SSO login
 * endpoint. URL generation prefers a full URL from SSOAuthConfig over the one the base class
 * builds. The etoken field is held with a plain getter and setter, and each URL decision is logged
 * under the class name.
 */
package cn.com.talletia.android.securityauth.http.request;

import android.content.Context;

import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.common.util.StringUtil;
import cn.com.talletia.android.securityauth.config.SSOAuthConfig;
import cn.com.talletia.android.securityauth.constants.SecurityConstants;
import cn.com.talletia.android.securityauth.http.base.SSOHttpRequest;

public class SSOLoginHttpRequest extends SSOHttpRequest {
    private static final long serialVersionUID = 689852894183295107L;
    private String etoken;

    private static final String TAG = SSOLoginHttpRequest.class.getSimpleName();

    public SSOLoginHttpRequest() {
        super();
        // Assigned after super() returns, so the Host lookup in the base constructor does not see
        // them; later URL builds use them.
        this.webServicePath=SecurityConstants.SSO_HTTP_PATH_LOGIN;
        this.webServiceMethod=SecurityConstants.SSO_HTTP_METHOD_LOGIN;
    }

    public SSOLoginHttpRequest(Context context, boolean api_server_https_flag, String api_server_ip, String api_server_port, String empno) {
        // Passing a non-empty empno adds the X-Emp-No header; the no-argument constructor adds no
        // headers at all.
        super(context, api_server_https_flag, api_server_ip, api_server_port, empno);
        this.webServicePath=SecurityConstants.SSO_HTTP_PATH_LOGIN;
        this.webServiceMethod=SecurityConstants.SSO_HTTP_METHOD_LOGIN;
    }

    public String getEtoken() {
        return etoken;
    }

    public void setEtoken(String etoken) {
        this.etoken = etoken;
    }

    @Override
    public String genRequestUrl() {
        // Read from config on every call, so a full URL set later takes effect immediately; a null
        // or empty value falls back to the base class URL.
        String urlLogin= SSOAuthConfig.getApiServerFullURLLogin();
        if(StringUtil.isNotEmpty(urlLogin)){
            Log.i(TAG,"Use Full Url");
            return urlLogin;
        }
        Log.i(TAG,"Use genRequestUrl");
        return super.genRequestUrl();
    }
}
