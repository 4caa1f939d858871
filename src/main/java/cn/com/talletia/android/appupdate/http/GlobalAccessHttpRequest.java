/*
 * Builds the request that fetches the enterprise domain deployment list. Scheme, host and port
 * come from UpdateServerConfig, and the stored domain version is appended as query parameter v.
 */
package cn.com.talletia.android.appupdate.http;

import android.content.Context;

import cn.com.talletia.android.appupdate.config.UpdateServerConfig;
import cn.com.talletia.android.appupdate.util.AppUpdateUtil;
import cn.com.talletia.android.http.model.BaseHttpRequest;

/**
 * @desc : 企业域名接口请求
 */
public class GlobalAccessHttpRequest extends BaseHttpRequest {
    private static final long serialVersionUID = 8888443215012197357L;

    public GlobalAccessHttpRequest(Context context) {
        // Builds a new config instance, which also replaces the shared SSOAuthManager.
        this(context, new UpdateServerConfig(context));
    }

    public GlobalAccessHttpRequest(Context context, UpdateServerConfig serverConfig) {
        super(UpdateServerConfig.getServerHttpsFlag(context), serverConfig.getIp(context), serverConfig.getPort(context));
        String domainVersion = AppUpdateUtil.readGlobalDomainVersionFromSP(context);
        this.webServicePath = "emp" ;
        // A stored version "3" gives "zte-itp-emp-config/deploy/list?v=3". A null read gives
        // "v=null" through string concatenation.
        this.webServiceMethod = "zte-itp-emp-config/deploy/list?v=" + domainVersion;
    }

}
