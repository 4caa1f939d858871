/*
 * Sends asynchronous GET requests through OkHttpUtils and parses the JSON replies with Gson. The
 * API requests pick an operation with the method parameter and always pass v=v1 and format=json. A
 * reply is acted on only when it parses and its errorcode is 0: ad image and link go to an
 * AdsListener, policy data to a PolicyDialogListener, version info to UpdateApp, and a theme flag
 * to the static App.themeSwitch. Network errors are ignored or only logged, and malformed JSON is
 * caught and printed, so callers get no callback when a request fails.
 */
package com.talletia.zmall.module.initmain;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;
import com.talletia.zmall.module.app.App;
import com.talletia.zmall.module.initmain.bean.AdvertisingBean;
import com.talletia.zmall.module.initmain.bean.BaseBean;
import com.talletia.zmall.module.initmain.bean.PolicyData;
import com.talletia.zmall.module.initmain.bean.ThemeSwitchBean;
import com.talletia.zmall.module.initmain.bean.VersionData;
import com.talletia.zmall.module.initmain.interfaces.AdsListener;
import com.talletia.zmall.module.initmain.interfaces.PolicyDialogListener;
import com.talletia.zmall.update.UpdateApp;

import java.io.File;

import okhttp3.Call;

public class CheckKit {
    /**
     * On failure or a nonzero errorcode the listener is never called, so callers cannot wait on it
     * for completion.
     */
    public static void checkAdvertising(final AdsListener adsListener){
        OkHttpUtils.get().url("https://www.mall.example/index.php/topapi")
                .addParams("method","conf.app.home.page.ad")
                .addParams("v","v1")
                .addParams("format","json")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only logged; the listener is not notified of the error.
                        Log.d("Hanabi",e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            AdvertisingBean advertisingBean =
                                    new Gson().fromJson(response,AdvertisingBean.class);

                            // The listener is called only when data is present, but home_page_ad
                            // and home_page_ad_link themselves may still be null.
                            if(advertisingBean != null &&
                                    advertisingBean.errorcode == 0 &&
                                    advertisingBean.data != null){
                                adsListener.AdsEvent(advertisingBean.data.home_page_ad,advertisingBean.data.home_page_ad_link);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Only errorcode is checked before forwarding, so the listener's show may receive null data.
     */
    public static void checkPolicy(final PolicyDialogListener policyDialogInterface){
        OkHttpUtils.get().url("https://www.mall.example/index.php/topapi")
                .addParams("method","content.policy")
                .addParams("v","v1")
                .addParams("format","json")
                .addParams("type","policy")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("hanabi",response);
                        try {
                            // The anonymous TypeToken subclass keeps the generic argument
                            // PolicyData, which Gson needs to build BaseBean's data field with the
                            // right type; a plain class literal would lose it to erasure.
                            BaseBean<PolicyData> baseBean = new Gson().fromJson(
                                    response,
                                    new TypeToken<BaseBean<PolicyData>>(){}.getType()
                            );
                            if(baseBean != null && baseBean.errorcode == 0){

                                policyDialogInterface.show(baseBean.data);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public static void checkVersion(){
        OkHttpUtils.get().url("")
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(),"filename.apk") {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(File response, int id) {

                    }
                });
    }

    public static void checkToUpdate(final Context context){
        OkHttpUtils.get().url("https://www.mall.example/index.php/topapi")
                .addParams("method","conf.app.version")
                .addParams("v","v1")
                .addParams("format","json")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("hanabi",response);
                        try {
                            BaseBean<VersionData> baseBean =
                                    new Gson().fromJson(response,new TypeToken<BaseBean<VersionData>>(){}.getType());
                            // data and data.version are checked for null, because both are used
                            // right below.
                            if (baseBean != null &&
                                    baseBean.errorcode == 0 &&
                                    baseBean.data != null &&
                                    baseBean.data.version != null){

                                Log.d("hanabi",baseBean.data.version.latest);
                                // UpdateApp is constructed with the context just before the static
                                // isVersion call, and the new instance is not stored anywhere
                                // here.
                                new UpdateApp(context);
                                UpdateApp.isVersion(baseBean.data.version);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * App.themeSwitch is written asynchronously, so code that reads it before the reply arrives
     * sees its earlier value. On an error or a nonzero errorcode, that earlier value is kept.
     */
    public static void checkIsSwitchTheme(final Context context){
        Log.d("hanabi","---checkIsSwitchTheme---");
        OkHttpUtils.get().url("https://www.mall.example/index.php/topapi")
                .addParams("method","switch.memorial.day.theme")
                .addParams("v","v1")
                .addParams("format","json")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("hanabi",response);
                        try {
                            ThemeSwitchBean themeSwitchBean = new Gson().fromJson(response,ThemeSwitchBean.class);

                            if(themeSwitchBean != null && themeSwitchBean.errorcode == 0 && themeSwitchBean.data != null){

                                Log.d("hanabi","is_show = "+themeSwitchBean.data.is_show);
                                // This static field is the only output of the request; no callback
                                // tells callers that it changed.
                                App.themeSwitch = themeSwitchBean.data.is_show;
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
