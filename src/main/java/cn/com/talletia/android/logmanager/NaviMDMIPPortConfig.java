/*
 * Process-wide static holder for a single NaviMDMIPPort. Both init and the setter replace it, and
 * the getters read it.
 */
package cn.com.talletia.android.logmanager;

import android.content.Context;

import cn.com.talletia.android.common.log.Log;

public class NaviMDMIPPortConfig {
    protected static Context mContext;
    private final static String TAG = NaviMDMIPPortConfig.class.getSimpleName();
    private static NaviMDMIPPort mdmServerIPPort;

    public static void initNaviMdmIPConfig(NaviMDMIPPort mSeverIPPort) {
        setNaviMdmServerIPPort(mSeverIPPort);
    }

    public static String getIp() {
        // Calling getIp or getPort before a config is set logs the warning and then throws
        // NullPointerException.
        return getNaviMdmServerIPPort().getMdmServerIp();
    }

    public static  String getPort(){
        return getNaviMdmServerIPPort().getMdmServerPort();
    }

    public static NaviMDMIPPort getNaviMdmServerIPPort() {
        // Only warns when unset, so callers must handle a null return.
        if (mdmServerIPPort == null){
            Log.w(TAG, "please configIpUrl");
        }
        return mdmServerIPPort;
    }

    public static void setNaviMdmServerIPPort(NaviMDMIPPort mdmServerIPPort) {
        NaviMDMIPPortConfig.mdmServerIPPort = mdmServerIPPort;
    }


}
