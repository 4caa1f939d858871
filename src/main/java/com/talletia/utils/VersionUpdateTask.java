/*
 * Asks a remote upgrade service whether a newer release of a fixed package exists and, when one is
 * offered, opens its download address. The constructors read the installed version first, then
 * build the JSON body and a header map with a timestamped token. As an AsyncTask, doInBackground
 * posts the request and parses the reply, and onPostExecute starts a VIEW intent through the
 * Activity. doSyncRequest runs the same check on the calling thread and returns the address
 * instead.
 */
package com.talletia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionUpdateTask  extends AsyncTask<Void, Void, Boolean>{

  private static final String TAG = "zteauth";

    private static final String UPDATE_URL = "http://upgrade.example/AppUpgradeServer/api/singleUpdate";
    private static final String AppName = "zteAccount";
    private static final String PkgName = "org.zx.AuthComp";

    private static final String DeviceName = Build.DEVICE;

    /**
     * Defaults sent when the package is not installed; getVersionInfo overwrites them otherwise.
     */
    String version ="v1.0";
    String versionCode="1";
    private Activity activity;
    private Uri uri;
    private JSONObject respJson;
    private HashMap<String, String> reqProps = new HashMap<String, String>();
    private String reqJson;
    public VersionUpdateTask(Activity activity) throws Exception{
        this.activity = activity;

        // Order matters: createReqJson and createReqProps copy version and versionCode, so those
        // must be read first.
        getVersionInfo(this.activity);
        JSONArray jsonArray = createReqJson();
        reqJson = jsonArray.toString();
        createReqProps(this.activity);
    }
    /**
     * Same setup without an Activity, for use with doSyncRequest, which does not need one.
     */
    public VersionUpdateTask(Context context) throws Exception{

        getVersionInfo(context);
        JSONArray jsonArray = createReqJson();
        reqJson = jsonArray.toString();
        createReqProps(context);
    }

    /**
     * Posts on the calling thread. Returns the first data entry's downloadURL when resultCode is
     * "1", throws with resultMsg when it is "0", and returns null for any other code; JSON or
     * network errors are printed and rethrown.
     */
    public String doSyncRequest() throws Exception {
        String uri=null;
        try {
                HttpPost httpPost = new HttpPost(new Properties(), UPDATE_URL, reqJson, reqProps);
                httpPost.request();
                if (httpPost.getStatus() == 200 && httpPost.getResp() != null) {

                } else {
                    Log.w(TAG, "checkVersion fail, status:" + httpPost.getStatus());
                }
                String respStr = httpPost.getResp();
                respJson = new JSONObject(respStr);
                JSONObject respResultJsonObj=respJson.getJSONObject("result");
                String resultCode = respResultJsonObj.getString("resultCode");
                if ("1".equals(resultCode)) {
                    JSONArray respDatasArray = respJson.getJSONArray("data");
                    if (respDatasArray != null) {
                        // Only the first data entry is used; an empty array throws, and the catch
                        // rethrows that exception.
                        JSONObject respDataObj = respDatasArray.getJSONObject(0);
                        String url = respDataObj.getString("downloadURL");
                        Log.w(TAG, "url:" + url);
                        uri = url;
                    }
                } else if ("0".equals(resultCode)) {
                    String resultMsg = respResultJsonObj.getString("resultMsg");
                    throw new Exception("checkVersion server return:" + resultMsg);
                }
                return  uri;

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

    }

    @Override
    protected Boolean doInBackground(Void... params) {
        Boolean isCanUpdate = false;
        if (reqJson == null) {
            return isCanUpdate;
        }

        try {
            HttpPost httpPost = new HttpPost(new Properties(), UPDATE_URL, reqJson, reqProps);
            httpPost.request();
            if (httpPost.getStatus() == 200 && httpPost.getResp() != null) {

            } else {
                Log.w(TAG, "checkVersion fail, status:" + httpPost.getStatus());
                isCanUpdate = false;
                return isCanUpdate;
            }

            String respStr = httpPost.getResp();
            respJson = new JSONObject(respStr);
            if (respJson == null) {
                isCanUpdate = false;
                return isCanUpdate;
            }
        }catch (Exception e){
            e.printStackTrace();
            isCanUpdate = false;
            return isCanUpdate;
        }

        isCanUpdate = true;
        return isCanUpdate;
    }

    @Override
    protected void onPostExecute(Boolean isCanUpdate) {
        if (!isCanUpdate) {
            return;
        }
        try {
            JSONObject respResultJsonObj=respJson.getJSONObject("result");
            String resultCode = respResultJsonObj.getString("resultCode");

            if ("1".equals(resultCode)) {
                JSONArray respDatasArray = respJson.getJSONArray("data");
                if (respDatasArray != null) {
                    JSONObject respDataObj = respDatasArray.getJSONObject(0);
                    String url = respDataObj.getString("downloadURL");

                    uri = Uri.parse(url);

                    Log.w(TAG,"uri:" +uri);
                    Intent in=new Intent("android.intent.action.VIEW",uri);
                    activity.startActivity(in);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads versionName and versionCode of the fixed package; if the package is not installed, the
     * defaults stay.
     */
    private void getVersionInfo(Context context){

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(PkgName, 8192);
            version = packageInfo.versionName;
            versionCode= String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            Log.i(TAG,"authcomp is not installed");
        }
    }

    /**
     * Header values: a JSON content type, the version fields, the OS release, the device and the
     * locale language, with imsi, imei, dpi and externalDevice left empty.
     */
    private void createReqProps(Context context){

        String imsi = "";
        String imei ="";

        Locale locale = context.getResources().getConfiguration().locale;
        String clientLocale = locale.getLanguage();

        String dpi = "";
        String systemVersion = Build.VERSION.RELEASE;
        String device = DeviceName;
        String externalDevice = "";


        reqProps.put("Content-Type", "application/json;charset=UTF-8");
        reqProps.put("version",version);
        reqProps.put("versioncode", versionCode);
        reqProps.put("imsi", imsi);
        reqProps.put("imei", imei);
        reqProps.put("systemVersion", systemVersion);
        reqProps.put("device", device);
        reqProps.put("externalDevice", externalDevice);
        reqProps.put("dpi", dpi);
        reqProps.put("clientLocale", clientLocale);


        // A 17-digit local timestamp: year, month, day, hour, minute and second, then
        // milliseconds.
        DateFormat dtf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String timestamp = dtf.format(new Date());
        reqProps.put("timestamp", timestamp);

        // Reads its inputs back from reqProps, so the token must be built after they are put, and
        // it matches the sent header values exactly.
        String requestToken = RequestTokenGen
                .getRequestToken(reqProps.get("device"), reqProps.get("imei"), reqProps.get("version"), reqProps.get("versioncode"),
                        reqProps.get("timestamp"));
        reqProps.put("token", requestToken);
    }

    /**
     * Builds a one-element array holding the version fields, the device, the app and package
     * names, an empty country, operator and extras, and the default channel.
     */
    private JSONArray createReqJson() throws JSONException {

        JSONObject reqJsonObj = new JSONObject();
        reqJsonObj.put("version", version);
        reqJsonObj.put("versionCode", versionCode);
        reqJsonObj.put("device", DeviceName);
        reqJsonObj.put("appName", AppName);
        reqJsonObj.put("pkgName", PkgName);
        reqJsonObj.put("country", "");
        reqJsonObj.put("operator", "");
        reqJsonObj.put("extraAttributes", "");
        reqJsonObj.put("aliveUpdateChannel", "default");

        JSONArray jsonArray = new JSONArray();
        jsonArray.put(reqJsonObj);

        return jsonArray;
    }

}
