/*
 * Base receiver for single sign-on broadcasts. It takes an SSOAppToAppData from the "appToAppData"
 * extra and calls onLogin only when the data's target package equals this app's package name. Apps
 * subclass it and override onLogin, since the default only logs.
 */
package cn.com.talletia.android.securityauth.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.common.util.JsonUtil;
import cn.com.talletia.android.securityauth.model.SSOAppToAppData;

public class SSOAppToLoginReceiver extends BroadcastReceiver {
    private static final String TAG = SSOAppToLoginReceiver.class.getSimpleName();
    public static final String APP_TO_APP_DATA_KEY = "appToAppData";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "onReceive");
        SSOAppToAppData appToAppData = intent.getParcelableExtra(APP_TO_APP_DATA_KEY);
        if(appToAppData != null) {

            Log.i(TAG, "onReceive appToAppData" + JsonUtil.toJson(appToAppData));

            String methodString = appToAppData.getMethodString();
            // This method-string check only chooses which message to log. Processing continues
            // either way.
            if("startMOALoginActivity".equals(methodString)
            || "backToApp".equals(methodString)){
                Log.i(TAG, "the BroadcastReceiver comes from SecurityAuthLib... = " + methodString);
            }else{
                Log.i(TAG, "the BroadcastReceiver is not from SecurityAuthLib, please confirm it...");
            }


            String currPkgName = context.getPackageName();
            String strTargetPackageName = appToAppData.getTargetPackageName();
            // Broadcasts addressed to another package stop here. A null target package also fails
            // equals and is skipped.
            if (currPkgName.equals(strTargetPackageName) == false) {
                Log.i(TAG, "onReceive packageName not match, skip to call onLogin");
                Log.i(TAG, "onReceive packageName: " + currPkgName + " != strTargetPackageName: " + strTargetPackageName);
                return;
            }
            onLogin(context, intent, appToAppData);
        }else{
            Log.i(TAG, "appToAppData is null, skip call onLogin");
        }
    }

    /**
     * Reached only when the extra is present and the package matches. intent is the raw broadcast,
     * and appToAppData is its parsed extra.
     */
    protected void onLogin(Context context, Intent intent, SSOAppToAppData appToAppData) {
        Log.i(TAG, "app need to implement onLogin");
    }
}
