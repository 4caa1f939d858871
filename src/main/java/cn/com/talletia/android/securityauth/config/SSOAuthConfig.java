/*
 * Holds the single sign-on settings in static fields shared by the whole process: launcher package
 * and activity names, the HTTPS flag, the server IP/port pair, device-unregister URLs and full API
 * URLs, each with an inner-net and an outer-net variant. The config overloads load a string map
 * from an app resource and store it. They copy its keys into these fields and log a warning for
 * each blank key they check. The inner-net flag set through configConnectionType then picks which
 * variant the combined getters return. External login is a separate switch that makes the package
 * name come from shared preferences instead of the field. Because everything is static, the last
 * config call wins, and the URL and IP/port getters return null until config has filled them.
 */
package cn.com.talletia.android.securityauth.config;

import android.content.Context;

import cn.com.talletia.android.common.http.IPPort;
import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.common.util.SharedPreferencesUtil;
import cn.com.talletia.android.common.util.StringUtil;
import cn.com.talletia.android.resource.util.ResourceUtil;
import cn.com.talletia.android.securityauth.util.SecurityAuthUtils;

import java.util.Map;

public class SSOAuthConfig {
    private final static String TAG = SSOAuthConfig.class.getSimpleName();

    /**
     * 统一认证服务认证文件名称
     */
    public final static String AUTH_DATA_FILE_NAME = "sso.auth";
    /**
     * 统一认证服务时间戳格式
     */
    private final static String AUTH_DATA_DATE_FORMART = "yyyyMMdd HH:mm:ss";

    /**
     * 统一认证服务认证文件上下文目录
     */
    private final static String AUTH_DATA_FILE_DIR = ".cn.com.talletia.emm.sso.data";

    /**
     * 统一认证服务默认soft-da应用包名
     */
    public final static String DEFAULT_MOA_PACKAGE_NAME = "com.talletia.softda";
    /**
     * 统一认证服务默认soft-da应用包名下的默认Activity名称
     */
    public final static String DEFAULT_MOA_LAUNCHER_ACTIVITY_NAME = "com.talletia.softda.moa.StartActivity";

    /**
     * 是否为外部登录
     */
    public static boolean IS_EXTERNAL_LOGIN = false;

    /**
     * SSO的SharedPreferences文件名
     */
    private final static String SSO_SHARE_FILE_NAME = "zte_app_sso_share_file";

    /**
     * 上下文
     */
    protected static Context mContext;
    /**
     * 统一认证服务认证soft-da应用包名
     */
    private static String moaPackageName = DEFAULT_MOA_PACKAGE_NAME;

    /**
     * 统一认证服务认证SoftDa应用包名下Activity名称
     */
    private static String moaLauncherActvityName = DEFAULT_MOA_LAUNCHER_ACTIVITY_NAME;

    /**
     * 默认是否为内部网络标志
     */
    private static boolean isInnerNet = false;

    /**
     * 统一认证服务是否使用HTTPS的标志 true is HTTPS, false is HTTP
     */
    private static boolean authServerHttpsFlag = true;

    /**
     * 统一认证服务认证HTTP服务器的IP和端口设置
     */
    private static IPPort authServerIPPort;

    /**
     * 统一认证服务内部网络注销设备URL
     */
    private static String deviceUnregInnerNetUrl;

    /**
     * 统一认证服务公网注销设备URL
     */
    private static String deviceUnregOuterNetUrl;


    /**
     * 设备获取Token,获取用户信息的url
     */
    private static String apiServerFullURLTokenOuter;

    /**
     * CLient登录的url
     */
    private static String apiServerFullURLLoginOuter;

    /**
     * ApiServer区分公网获取设备信息的URL
     */
    private static String apiServerFullURLDeviceOuter;


    /**
     * 设备获取Token,获取用户信息的url
     */
    private static String apiServerFullURLTokenInner;

    /**
     * CLient登录的url
     */
    private static String apiServerFullURLLoginInner;

    /**
     * ApiServer区分内网获取设备信息的URL
     */
    private static String apiServerFullURLDeviceInner;

    /**
     * Map集合类型的config
     */
    protected static Map<String, String> configMap = null;


    /**
     * 配置上下文和外部登录,外部登录时保存其MOA包名
     *
     * @param context
     * @param IsExternalLogin
     * @param moaPackageName
     */
    public static void config(Context context, boolean IsExternalLogin, String moaPackageName) {
        // When IsExternalLogin is false the call returns at once: mContext, the external flag and
        // the saved package name all stay as they were, so this overload can turn external login
        // on but never off.
        if (!IsExternalLogin) {
            return;
        }
        // mContext must be set before the save, and getMoaPackageName later reads the saved name
        // back under the same file and key names.
        mContext = context;
        setIsExternalLogin(IsExternalLogin);
        SecurityAuthUtils.saveDateToSP(mContext, "SSOExternalLogin",
                "SSOExternalLogin", moaPackageName); // 修改moaPackageName


    }

    /**
     * 各个APP设置自己的配置参数
     */
    public static void config(Context context, String gestureLocKey, int resid_int_map_sso_config) {
        // The resource helper wraps the application context, while mContext keeps the context
        // exactly as passed in.
        ResourceUtil resourceUtil = new ResourceUtil(context.getApplicationContext());
        mContext = context;
        config(context, gestureLocKey, resid_int_map_sso_config, resourceUtil);
    }

    /**
     * @param context
     * @param gestureLocKey
     * @param resid_int_map_sso_config
     * @param resourceUtil
     */
    public static void config(Context context, String gestureLocKey, int resid_int_map_sso_config, ResourceUtil resourceUtil) {
        // These locals shadow the static fields of the same names; only the setter calls below
        // copy them into the shared state.
        boolean useGestureLock = false;
        String useGestureLockStr = "";
        String moaPackageName = "";
        String authServerIpOuter = "";

        String authServerIpInner = "";
        String authServerPortOuter = "";
        String authServerPortInner = "";
        String authServerHttpsFlagStr = "";
        String deviceUnregOuterNetUrl = "";
        String deviceUnregInnerNetUrl = "";

        String apiServerFullURLTokenOuter = "";
        String apiServerFullURLLoginOuter = "";
        String apiServerFullURLDeviceOuter = "";


        String apiServerFullURLTokenInner = "";
        String apiServerFullURLLoginInner = "";
        String apiServerFullURLDeviceInner = "";

        try {
            Map<String, String> configMap = resourceUtil.getResourceHashMap(resid_int_map_sso_config);
            // An empty or missing map returns early, leaving every field and the stored config map
            // untouched.
            if (StringUtil.isEmptyObj(configMap)) {
                Log.w(TAG, "config Map is  null");
                return;
            }
            // The whole map is stored before single keys are read, so getConfigMap callers can
            // read any key from it, including ones not copied into fields.
            setConfigMap(configMap);
            moaPackageName = configMap.get("sso_moa_package_name");
            useGestureLockStr = configMap.get("sso_open_gusture_lock_flag");
            authServerHttpsFlagStr = configMap.get("sso_api_server_https_flag");
            authServerIpOuter = configMap.get("sso_api_server_ip_outer");
            authServerIpInner = configMap.get("sso_api_server_ip_inner");
            authServerPortOuter = configMap.get("sso_api_server_port_outer");
            authServerPortInner = configMap.get("sso_api_server_port_inner");
            deviceUnregOuterNetUrl = configMap.get("sso_device_unreg_outer_url");
            deviceUnregInnerNetUrl = configMap.get("sso_device_unreg_inner_url");

            apiServerFullURLTokenOuter = configMap.get("sso_api_server_full_url_token_outer");
            apiServerFullURLLoginOuter = configMap.get("sso_api_server_full_url_login_outer");
            apiServerFullURLDeviceOuter = configMap.get("sso_api_server_full_url_device_outer");


            apiServerFullURLTokenInner = configMap.get("sso_api_server_full_url_token_inner");
            apiServerFullURLLoginInner = configMap.get("sso_api_server_full_url_login_inner");
            apiServerFullURLDeviceInner = configMap.get("sso_api_server_full_url_device_inner");
            // Blank keys only log a warning; their null or empty values are still stored below,
            // replacing earlier ones.
            if (StringUtil.isEmpty(moaPackageName)) {
                Log.w(TAG, "sso_moa_package_name is  null");
            }
            if (StringUtil.isEmpty(useGestureLockStr)) {
                Log.w(TAG, "sso_open_gusture_lock_flag is  null");
            }
            if (StringUtil.isEmpty(authServerHttpsFlagStr)) {
                Log.w(TAG, "sso_api_server_https_flag is null");
            }
            if (StringUtil.isEmpty(authServerIpOuter)) {
                Log.w(TAG, "sso_api_server_ip_outer is null");
            }
            if (StringUtil.isEmpty(authServerIpInner)) {
                Log.w(TAG, "sso_api_server_ip_inner is null");
            }
            if (StringUtil.isEmpty(authServerPortOuter)) {
                Log.w(TAG, "sso_api_server_port_outer is null");
            }
            if (StringUtil.isEmpty(authServerPortInner)) {
                Log.w(TAG, "sso_api_server_port_inner is  null");
            }
            if (StringUtil.isEmpty(deviceUnregOuterNetUrl)) {
                Log.w(TAG, "sso_device_unreg_outer_url is  null");
            }
            if (StringUtil.isEmpty(deviceUnregInnerNetUrl)) {
                Log.w(TAG, "sso_device_unreg_inner_url is  null");
            }
            // The six full API URLs get no blank check at all, so a key missing from the map sets
            // its field to null.
            setApiServerFullURLDeviceOuter(apiServerFullURLDeviceOuter);
            setApiServerFullURLLoginOuter(apiServerFullURLLoginOuter);
            setApiServerFullURLTokenOuter(apiServerFullURLTokenOuter);
            setApiServerFullURLDeviceInner(apiServerFullURLDeviceInner);
            setApiServerFullURLLoginInner(apiServerFullURLLoginInner);
            setApiServerFullURLTokenInner(apiServerFullURLTokenInner);


            setMoaPackageName(moaPackageName);
            // Boolean.valueOf yields true only for "true" in any letter case; null, empty or any
            // other text gives false. The flag is written to preferences only when a gesture-lock
            // key was passed, and the overloads that pass null never write it.
            useGestureLock = Boolean.valueOf(useGestureLockStr);
            if (StringUtil.isNotEmpty(gestureLocKey)) {
                setUseGestureLock(context, useGestureLock, gestureLocKey);
            }
            IPPort ippotr = new IPPort(authServerIpOuter, authServerIpInner, authServerPortOuter, authServerPortInner);
            // A blank HTTPS key keeps the current flag (true unless set earlier); otherwise the
            // text is parsed, e.g. "false" gives false and "yes" also gives false.
            boolean httpsFlag = StringUtil.isEmpty(authServerHttpsFlagStr) ? authServerHttpsFlag : Boolean.valueOf(authServerHttpsFlagStr);
            configIpUrl(httpsFlag, ippotr, deviceUnregOuterNetUrl, deviceUnregInnerNetUrl);

        } catch (Exception e) {
            // Any exception, such as a missing resource, is logged and stops the rest of the
            // setup, so the fields set before the failure keep their new values.
            Log.w(TAG, "config error", e);
        }
    }

    /**
     * 各个APP设置自己的配置参数
     */
    public static void config(Context context, int resid_int_map_sso_config, ResourceUtil resourceUtil) {
        try {
            // Delegates with a null gesture-lock key, so the gesture-lock preference is not
            // written by this path.
            config(context, null, resid_int_map_sso_config);
        } catch (Exception e) {
            Log.w(TAG, "config error", e);
        }
    }

    /**
     * 各个APP设置自己的配置参数
     */
    public static void config(Context context, ResourceUtil resourceUtil) {
        try {
            String context_map_sso_config = "map_sso_config";
            String context_type_xml = "xml";
            // Finds the resource named map_sso_config of type xml; that id is then loaded as in
            // the other overloads, with no gesture-lock key.
            int resid_int_map_sso_config = resourceUtil.getResourceIdResNameAndResType(context_map_sso_config,
                    context_type_xml);
            config(context, null, resid_int_map_sso_config);
        } catch (Exception e) {
            Log.w(TAG, "config error", e);
        }
    }

    /**
     * 配置用户登录统一认证服务相关参数
     *
     * @param useHttpsFlag
     * @param ipport
     * @param deviceUnregOuterNetUrl
     * @param deviceUnregInnerNetUrl
     */
    public static void configIpUrl(boolean useHttpsFlag, IPPort ipport, String deviceUnregOuterNetUrl, String deviceUnregInnerNetUrl) {
        // Replaces all four values together; a null ipport makes later getIp and getPort calls
        // throw NullPointerException.
        setAuthServerHttpsFlag(useHttpsFlag);
        setAuthServerIPPort(ipport);
        setDeviceUnregInnerNetUrl(deviceUnregInnerNetUrl);
        setDeviceUnregOuterNetUrl(deviceUnregOuterNetUrl);

    }

    /**
     * 设置是否使用手势密码
     *
     * @param context 上下文
     */
    public static void setUseGestureLock(Context context, boolean useGusterLockFlag, String gestureLocKey) {
        // Stores 1 or 0 in the shared SSO preferences file under UseGestureLock_ plus the given
        // key, e.g. key "abc" gives UseGestureLock_abc.
        SharedPreferencesUtil.getInstance(context).addOrModifyInt(SSOAuthConfig.getSsoShareFileName(), "UseGestureLock_" + gestureLocKey, useGusterLockFlag ? 1 : 0);
    }

    /**
     * 配置内外网状态,true为内网,false为外网
     *
     * @param isInnerNet
     */
    public static void configConnectionType(boolean isInnerNet) {
        setInnerNet(isInnerNet);
    }

    /**
     * 配置客户端连接到内网环境,推荐使用configConnectionType()
     */
    public static void configToInnerNet() {
        setInnerNet(true);
    }

    /**
     * 配置客户端连接到外网环境,推荐使用configConnectionType()
     */
    public static void configToOuterNet() {
        setInnerNet(false);
    }

    public static String getDeviceUnregUrl() {
        // Chooses by the inner-net flag, which starts false, so before any configConnectionType
        // call the outer URL is returned.
        return isInnerNet() ? deviceUnregInnerNetUrl : deviceUnregOuterNetUrl;
    }

    public static String getIp() {

        // Throws NullPointerException if configIpUrl has not stored an IPPort, since
        // getAuthServerIPPort only warns in that case.
        return getAuthServerIPPort().getIp(isInnerNet);
    }

    public static String getPort() {

        return getAuthServerIPPort().getPort(isInnerNet);
    }

    /**
     * 取安全认证服务IP端口URL地址
     *
     * @return
     */
    public static IPPort getAuthServerIPPort() {
        // Only logs a warning; the null is still returned to the caller.
        if (null == authServerIPPort) {
            String noticMessage = "please configIpUrl";
            Log.w(TAG, noticMessage);
        }
        return authServerIPPort;
    }

    public static boolean isInnerNet() {
        return SSOAuthConfig.isInnerNet;
    }

    public static void setInnerNet(boolean isInnerNet) {
        SSOAuthConfig.isInnerNet = isInnerNet;
    }

    public static String getAuthDataFileName() {
        // Prefixes the fixed file name with the current package name, e.g. package a.b gives
        // a.b_sso.auth, so the file name follows the external-login switch too.
        return getMoaPackageName() + "_" + AUTH_DATA_FILE_NAME;
    }

    public static String getMoaPackageName() {
        // With external login on, the name saved by the external config overload is read from
        // preferences through mContext, with the field value as default; otherwise the field is
        // returned directly.
        return isIsExternalLogin() ? SecurityAuthUtils.readDateFromSP(mContext, "SSOExternalLogin",
                "SSOExternalLogin", moaPackageName) : moaPackageName;
    }

    public static String getMoaLauncherActvityName() {
        return moaLauncherActvityName;
    }

    public static boolean getAuthServerHttpsFlag() {
        return authServerHttpsFlag;
    }

    public static String getAuthDataDateFormart() {
        return AUTH_DATA_DATE_FORMART;
    }

    public static String getAuthDataFileDir() {
        return AUTH_DATA_FILE_DIR;
    }


    public static String getSsoShareFileName() {
        return SSO_SHARE_FILE_NAME;
    }

    public static void setAuthServerHttpsFlag(boolean authServerHttpsFlag) {
        SSOAuthConfig.authServerHttpsFlag = authServerHttpsFlag;
    }

    public static void setMoaPackageName(String moaPackageName) {
        SSOAuthConfig.moaPackageName = moaPackageName;
    }

    public static void setMoaLauncherActvityName(String moaLauncherActvityName) {
        SSOAuthConfig.moaLauncherActvityName = moaLauncherActvityName;
    }

    public static void setDeviceUnregInnerNetUrl(String deviceUnregInnerNetUrl) {
        SSOAuthConfig.deviceUnregInnerNetUrl = deviceUnregInnerNetUrl;
    }

    public static void setDeviceUnregOuterNetUrl(String deviceUnregOuterNetUrl) {
        SSOAuthConfig.deviceUnregOuterNetUrl = deviceUnregOuterNetUrl;
    }

    public static void setAuthServerIPPort(IPPort authServerIPPort) {
        SSOAuthConfig.authServerIPPort = authServerIPPort;
    }

    public static Map<String, String> getConfigMap() {
        return configMap;
    }

    public static void setConfigMap(Map<String, String> configMap) {
        SSOAuthConfig.configMap = configMap;
    }

    public static String getDeviceUnregInnerNetUrl() {
        return deviceUnregInnerNetUrl;
    }

    public static String getDeviceUnregOuterNetUrl() {
        return deviceUnregOuterNetUrl;
    }

    public static String getApiServerFullURLTokenOuter() {
        return apiServerFullURLTokenOuter;
    }

    public static void setApiServerFullURLTokenOuter(String apiServerFullURLTokenOuter) {
        SSOAuthConfig.apiServerFullURLTokenOuter = apiServerFullURLTokenOuter;
    }

    public static String getApiServerFullURLLoginOuter() {
        return apiServerFullURLLoginOuter;
    }

    public static void setApiServerFullURLLoginOuter(String apiServerFullURLLoginOuter) {
        SSOAuthConfig.apiServerFullURLLoginOuter = apiServerFullURLLoginOuter;
    }

    public static String getApiServerFullURLDeviceOuter() {
        return apiServerFullURLDeviceOuter;
    }

    public static void setApiServerFullURLDeviceOuter(String apiServerFullURLDeviceOuter) {
        SSOAuthConfig.apiServerFullURLDeviceOuter = apiServerFullURLDeviceOuter;
    }

    public static String getApiServerFullURLTokenInner() {
        return apiServerFullURLTokenInner;
    }

    public static void setApiServerFullURLTokenInner(String apiServerFullURLTokenInner) {
        SSOAuthConfig.apiServerFullURLTokenInner = apiServerFullURLTokenInner;
    }

    public static String getApiServerFullURLLoginInner() {
        return apiServerFullURLLoginInner;
    }

    public static void setApiServerFullURLLoginInner(String apiServerFullURLLoginInner) {
        SSOAuthConfig.apiServerFullURLLoginInner = apiServerFullURLLoginInner;
    }

    public static String getApiServerFullURLDeviceInner() {
        return apiServerFullURLDeviceInner;
    }

    public static void setApiServerFullURLDeviceInner(String apiServerFullURLDeviceInner) {
        SSOAuthConfig.apiServerFullURLDeviceInner = apiServerFullURLDeviceInner;
    }

    public static String getApiServerFullURLDevice() {
        // The three combined URL getters use the same inner-net flag as getIp and getPort, so one
        // configConnectionType call switches all of them together.
        return isInnerNet() ? apiServerFullURLDeviceInner : apiServerFullURLDeviceOuter;
    }

    public static String getApiServerFullURLLogin() {
        return isInnerNet() ? apiServerFullURLLoginInner : apiServerFullURLLoginOuter;
    }

    public static String getApiServerFullURLToken() {
        return isInnerNet() ? apiServerFullURLTokenInner : apiServerFullURLTokenOuter;
    }

    public static boolean isIsExternalLogin() {
        // Reads the public static field, which callers can also change directly without going
        // through setIsExternalLogin.
        return IS_EXTERNAL_LOGIN;
    }

    public static void setIsExternalLogin(boolean isExternalLogin) {
        IS_EXTERNAL_LOGIN = isExternalLogin;
    }

}
