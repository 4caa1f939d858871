/*
 * Request for the SSO etoken renewal call, sharing the login path but using its own method. URL
 * generation returns a full URL from SSOAuthConfig when one is set, and otherwise the base class
 * URL. Each choice is logged under the class name, and etoken is carried with plain accessors.
 */
package cn.com.talletia.android.securityauth.http.request;

import android.content.Context;

import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.common.util.StringUtil;
import cn.com.talletia.android.securityauth.config.SSOAuthConfig;
import cn.com.talletia.android.securityauth.constants.SecurityConstants;
import cn.com.talletia.android.securityauth.http.base.SSOHttpRequest;

public class SSORenewHttpRequest extends SSOHttpRequest {
    private static final long serialVersionUID = -8775146291542706978L;
    private String etoken;

    private static final String TAG = SSORenewHttpRequest.class.getSimpleName();

    public SSORenewHttpRequest() {
        super();
        // Set after super() returns, so the base constructor's Host lookup cannot see them; later
        // URL builds do.
        this.webServicePath=SecurityConstants.SSO_HTTP_PATH_RENEW;
        this.webServiceMethod=SecurityConstants.SSO_HTTP_METHOD_RENEW;
    }

    public SSORenewHttpRequest(Context context, boolean api_server_https_flag, String api_server_ip, String api_server_port, String empno) {
        // This constructor also attaches the SSO headers; the no-argument one only takes scheme,
        // host and port from SSOAuthConfig.
        super(context, api_server_https_flag, api_server_ip, api_server_port, empno);
        this.webServicePath=SecurityConstants.SSO_HTTP_PATH_RENEW;
        this.webServiceMethod=SecurityConstants.SSO_HTTP_METHOD_RENEW;
    }

    public String getEtoken() {
        return etoken;
    }

    public void setEtoken(String etoken) {
        this.etoken = etoken;
    }

    @Override
    public String genRequestUrl() {
        // Re-read on each call, and only a non-empty value bypasses the base URL, so both null and
        // "" lead to super.genRequestUrl.
        String urlRenew= SSOAuthConfig.getApiServerFullURLLogin();
        if(StringUtil.isNotEmpty(urlRenew)){
            Log.i(TAG,"Use Full Url");
            return urlRenew;
        }
        Log.i(TAG,"Use genRequestUrl");
        return super.genRequestUrl();
    }
}
