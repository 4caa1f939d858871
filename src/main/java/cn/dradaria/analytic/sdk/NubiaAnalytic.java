/*
 * Sets up the SDK and then checks whether this app appears on a remotely fetched list. The two
 * initialize overloads fill NubiaConfig's static app id, key, channel and package name, one from
 * manifest meta-data and one from arguments. Each passes the application context to ComponentAgent
 * only on the first call in the process. Each then runs isTrafficReport, which either answers the
 * WhiteSheetCallback at once or fetches the list through ComponentAgent and answers when the
 * result arrives. sendData separately forwards non-empty event lists to ComponentAgent.
 */
package cn.dradaria.analytic.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import cn.dradaria.analytic.interfaces.RemoteDataCallback;
import cn.dradaria.analytic.util.AppUtil;
import cn.dradaria.analytic.util.NeoLog;
import cn.dradaria.trafficcontrol.interfaces.WhiteSheetCallback;

import java.util.List;

public class NubiaAnalytic {
    /**
     * 实时上传错误日志
     */
    public static final int UPLOAD_POLICY_REAL_TIME       = -1;
    /**
     * 按照一定间隔上传错误日志，最小间隔60分钟，最大间隔24*60分钟
     */
    public static final int UPLOAD_POLICY_TIME_INTERVAL   = -2;
    /**
     * 仅在启动时上传错误日志
     */
    public static final int UPLOAD_POLICY_APP_START       = -3;


    private static final String TAG = "NubiaAnalytic";

    public static final String NUBIA_APPID = "NUBIA_APPID";
    public static final String NUBIA_APPKEY = "NUBIA_APPKEY";
    public static final String NUBIA_CHANNEL = "NUBIA_CHANNEL";
    /**
     * Lets later initialize calls overwrite the NubiaConfig fields while passing the context to
     * ComponentAgent only once.
     */
    private static boolean sInitialized = false;

    /**
     * The appKey parameter receives the package name from isTrafficReport. The callback gets false
     * plus the returned trafficUUID on a match, true plus that UUID on a miss or empty list, and
     * true with an empty string on a null bundle or an exception.
     */
    private static void fetchWhiteSheet(Context context,String appKey,WhiteSheetCallback callback) {
        NeoLog.i(TAG,"fetchWhiteSheet");
        ComponentAgent.getInstance().fetchWhiteSheet(context, new RemoteDataCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Bundle bundle) {
                NeoLog.i(TAG,"fetchWhiteSheet onSuccess");

                // A null bundle is reported like a miss, but with an empty UUID because no
                // responseTrafficUUID can be read.
                if(bundle==null ){
                    callback.onResult(true,"");
                    return;
                }

                List<String> whiteSheet = bundle.getStringArrayList("responseFetchWhiteSheet");
                // Bundle.getString yields null when the key is absent, and that null is passed on
                // unchanged to onResult.
                String trafficUUID = bundle.getString("responseTrafficUUID");
                NeoLog.i(TAG,"trafficUUID :"+trafficUUID);
                if (whiteSheet != null && whiteSheet.size() > 0) {
                    for(int i = 0; i< whiteSheet.size(); i++){
                        NeoLog.i(TAG,"whiteSheet :"+i+":key:"+whiteSheet.get(i));
                        String key = whiteSheet.get(i);
                        // Calling equals on appKey keeps null list entries from throwing, and the
                        // first match returns early. For example, list ["a", "com.x"] with package
                        // "com.x" gives onResult(false, uuid) at i = 1.
                        if(appKey.equals(key)){
                            callback.onResult(false,trafficUUID);
                            return;
                        }
                    }
                }else{
                    NeoLog.i(TAG,"whiteSheet null");
                }
                callback.onResult(true,trafficUUID);

            }

            @Override
            public void onException(int exception) {
                // The exception code is ignored, and the callback runs before the log line.
                callback.onResult(true,"");
                NeoLog.i(TAG,"whitesheet error");
            }
        });
    }

    private static void isTrafficReport(Context context, String packageName, WhiteSheetCallback callback, boolean isSystemUid) {
        int sendBy = AppUtil.getSendBy(context);
        // only a non-zero sendBy consults the white sheet
        if (sendBy != 0) {
            // The system-uid flag is stored on ClientSdk before the fetch begins.
            ClientSdk.getInstance(context).setIsSystemUid(isSystemUid);
            fetchWhiteSheet(context, packageName, callback);
        } else {
            callback.onResult(false, "");
        }
    }

    /**
     * 发送数据
     * @param context 上下文
     * @param events  数据列表
     */
    public static void sendData(Context context,List<String> events,boolean isRepeatPost){
        // A null or empty list returns silently, and ComponentAgent is never called.
        if(events==null || events.size()==0){return;}
        ComponentAgent.getInstance().sendData(context,events,isRepeatPost);
    }

    /**
     * String.valueOf turns non-string meta-data into text, so an integer 123 becomes "123".
     */
    public static void initialize(Context mContext, WhiteSheetCallback callback) {
        if (mContext == null) {
            throw new IllegalArgumentException("initialize() context is null!");
        }
        Context context;
        Context applocationContext = mContext.getApplicationContext();

        NubiaConfig.sPackageName = applocationContext.getPackageName();


        String appId = null, appKey = null, appChannel = null;
        try {
            Bundle bundle = applocationContext.getPackageManager().getApplicationInfo(NubiaConfig.sPackageName, PackageManager.GET_META_DATA).metaData;
            //获取对应的值
            if (bundle != null) {
                if (bundle.containsKey(NUBIA_APPID)) {
                    appId = String.valueOf(bundle.get(NUBIA_APPID));
                }

                if (bundle.containsKey(NUBIA_APPKEY)) {
                    appKey = String.valueOf(bundle.get(NUBIA_APPKEY));
                }

                if (bundle.containsKey(NUBIA_CHANNEL)) {
                    appChannel = String.valueOf(bundle.get(NUBIA_CHANNEL));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only printed, which leaves all three values null, so the emptiness
            // check below throws.
            e.printStackTrace();
        }

        // By this point only NubiaConfig.sPackageName has been changed, so a failed check leaves
        // the id, key and channel at their old values.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appChannel)) {
            throw new IllegalArgumentException("appID,appKey or channel is empty.");
        }
        NeoLog.i(TAG, "appID:" + appId + ",appKey:" + appKey + ",channel:" + appChannel);

        context = applocationContext;
        NubiaConfig.sAppId = appId;
        NubiaConfig.sAppKey = appKey;
        NubiaConfig.sChannel = appChannel;

        if(!sInitialized){
            ComponentAgent.getInstance().setParams(context);
        }

        sInitialized = true;

        // This overload always reports isSystemUid as false.
        isTrafficReport(context,NubiaConfig.sPackageName,callback,false);
    }

    /**
     * Unlike the manifest overload, this one validates its arguments before writing any
     * NubiaConfig field, including sPackageName.
     */
    public static void initialize(Context mContext, final String appId, final String appKey, final String appChannel, WhiteSheetCallback callback, boolean isSystemUid) {
        if (mContext == null) {
            throw new IllegalArgumentException("initialize() context is null!");
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appChannel)) {
            throw new IllegalArgumentException("appID,appKey or channel is empty.");
        }
        Context context;
        Context applocationContext = mContext.getApplicationContext();
        NubiaConfig.sPackageName = applocationContext.getPackageName();

        context = applocationContext;
        NubiaConfig.sAppId = appId;
        NubiaConfig.sAppKey = appKey;
        NubiaConfig.sChannel = appChannel;

        if(!sInitialized){
            ComponentAgent.getInstance().setParams(context);
        }

        sInitialized = true;

        isTrafficReport(context,NubiaConfig.sPackageName,callback,isSystemUid);
    }
}
