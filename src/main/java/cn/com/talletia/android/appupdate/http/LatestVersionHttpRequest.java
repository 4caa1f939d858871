/*
 * Request that asks the update server for an app's latest version, at path "emp/zte-itp-emp-appmc"
 * with method "app/client/app/user". Scheme, host and port come from UpdateServerConfig. Besides
 * the app id, it carries fixed os, patch_able and platform values and the device API level as
 * sdk_ver.
 */
package cn.com.talletia.android.appupdate.http;

import android.content.Context;
import android.os.Build;

import cn.com.talletia.android.appupdate.config.UpdateServerConfig;
import cn.com.talletia.android.appupdate.vo.AppVO;
import cn.com.talletia.android.http.model.BaseHttpRequest;

/**
 * @desc : 最新版本接口请求
 */
public class LatestVersionHttpRequest extends BaseHttpRequest {

    private static final long serialVersionUID = -7529110635029886082L;
    /**
     * 更新应用的信息
     */
    protected AppVO app;
    /**
     * 请求应用更新的应用ID
     */
    protected String AppId;

    /**
     * 固定为2
     */
    protected Integer os = 2;
    /**
     * 固定为0
     */
    protected Integer patch_able = 0;
    /**
     * 固定为4
     */
    protected Integer platform = 4;
    /**
     * 系统的api level
     */
    protected String sdk_ver = String.valueOf(Build.VERSION.SDK_INT);

    public LatestVersionHttpRequest(String appId, Context context) {
        // Builds a new config instance, which also replaces the shared SSOAuthManager.
        this(appId, context, new UpdateServerConfig(context));
    }

    public LatestVersionHttpRequest(String appId, Context context, UpdateServerConfig serverConfig) {
        // All three values are resolved once, here, from the stored flags. Later changes to those
        // flags do not affect an existing request.
        super(UpdateServerConfig.getServerHttpsFlag(context), serverConfig.getIp(context), serverConfig.getPort(context));
        this.webServicePath = "emp/zte-itp-emp-appmc" ;
        this.webServiceMethod = "app/client/app/user";
        // The id is kept in the field AppId, which getAppId and setAppId read and write.
        this.AppId = appId;
    }

   

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public AppVO getApp() {
        return app;
    }

    public void setApp(AppVO app) {
        this.app = app;
    }

    public Integer getOs() {
        return os;
    }

    public void setOs(Integer os) {
        this.os = os;
    }

    public Integer getPatch_able() {
        return patch_able;
    }

    public void setPatch_able(Integer patch_able) {
        this.patch_able = patch_able;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public String getSdk_ver() {
        return sdk_ver;
    }

    /**
     * Defaults to Build.VERSION.SDK_INT as text, for example "30" on API level 30. Calling this
     * setter replaces that value.
     */
    public void setSdk_ver(String sdk_ver) {
        this.sdk_ver = sdk_ver;
    }


}
