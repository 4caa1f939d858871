/*
 * Bridges JavaScript calls from the hybrid web app to native features: sharing a stored image
 * through the WeChat open SDK, opening a customer-service chat that carries product details,
 * reporting analytics events, and passing login and camera calls on to MainActivity. Each public
 * method takes its arguments as a JSONArray, where index 0 holds the JS callback id where one is
 * used and the payload sits at later indices, mostly index 4. An image share runs WxShareImg,
 * regToWx, shareToWechat and then shareImg. The lazily created api field is shared across calls,
 * and regToWx must run before the version check because that check reads api.
 */
package com.talletia.zmall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talletia.zmall.module.initmain.bean.ProductData;
import com.talletia.zmall.module.util.SP;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.StandardFeature;
import io.dcloud.common.util.JSUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PGPlugin extends StandardFeature {

    public static final String TAG = "PGPlugin";
    /**
     * Created on the first share and reused after that; checkVersionValid and shareImg both
     * dereference it, so they depend on regToWx having run first.
     */
    private IWXAPI api;

    /**
     * Used both when creating the API object and when registering it on every share.
     */
    private static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    String APPID = "APP_ID_PLACEHOLDER";
    private JSONObject retJSONObj = null;

    @Override
    public void onStart(Context context, Bundle savedInstanceState, String[] options) {

    }
    public void ICenterLogin(IWebview pWebview, JSONArray array){
    }

    /**
     * 微信分享图片
     * @param webview
     * @param array
     */
    public void WxShareImg(IWebview webview, JSONArray array){
        Log.d(TAG,"------WxShareImg------");

        // Index 4 holds the share request as a JSON string with a pictures array and an
        // extra.scene field; when it is absent, optString gives an empty string, which fails to
        // parse and leads to the error toast.
        String data = array.optString(4);
        Log.d(TAG,data);
        regToWx(webview.getContext(),data);

    }

    private void regToWx(Context context, String data){

        if (api == null){
            api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        }

        // Registration runs again on every call, even when api already existed.
        api.registerApp(WX_APP_ID);
        shareToWechat(context,data);
    }

    private void shareToWechat(Context context,String data){
        Log.d(TAG,"------shareToWechat------");
        // Both checks run before the payload is parsed, so an unsupported chat app or an older
        // Android release stops the share with a toast and nothing else happens.
        if(!checkVersionValid(context) || !checkAndroidNotBelowN()){
            Toast.makeText(context, "版本问题，无法分享", Toast.LENGTH_SHORT).show();
            return;
        }

        try{
            JSONObject obj = new JSONObject(data);
            // Only the first picture is shared; a path such as "_doc/share.png" gives "share.png"
            // from split("/")[1], and a path with no slash throws ArrayIndexOutOfBoundsException,
            // which the catch below turns into the error toast.
            String uri_arr = obj.getJSONArray("pictures").get(0).toString();
            String imgName = uri_arr.split("/")[1];
            Log.d(TAG,"------imageFileName----"+imgName);
            File imageFile = getImgFile(imgName);
            String uri = getFileUri(context, imageFile);
            // A null URI, from a folder that cannot be created or a file that does not exist, ends
            // the share silently with no toast.
            if(uri!=null){
                JSONObject ext = obj.getJSONObject("extra");
                String platform = ext.getString("scene");
                // "WXSceneTimeline" maps to 1 and "WXSceneSession" maps to 0; any other name
                // leaves -1, and that value is still sent.
                int platForm = -1;
                if("WXSceneTimeline".equals(platform)){
                    platForm = 1;
                }else if("WXSceneSession".equals(platform)){
                    platForm = 0;
                }
                shareImg(uri,platForm);
            }
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(context, "发生异常，无法分享", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the content URI string as the image path instead of the image bytes; the millisecond
     * timestamp serves as the transaction id for this request.
     */
    private void shareImg(String data,int shareType){
        WXImageObject imgObj = new WXImageObject();
        imgObj.imagePath = data;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = shareType;
        api.sendReq(req);
    }

    private File getImgFile(String imgName){
        // Resolves a fixed folder under external storage; if the folder is missing and mkdirs
        // fails, null is returned and the share is skipped.
        File sDir = new File(Environment.getExternalStorageDirectory(),
                "Android/data/com.talletia.zmall/apps/H5FF48005/doc");
        if (!sDir.exists()) {
            if (!sDir.mkdirs()) {
                return null;
            }
        }
        return new File(sDir.getPath()+ File.separator + imgName);
    }

    private String getFileUri(Context context, File imageFile){
        if(imageFile!=null && imageFile.exists()){
            // The authority must match this app's declared FileProvider, or getUriForFile throws
            // IllegalArgumentException, which shareToWechat catches and reports with a toast.
            Uri imageUri = FileProvider.getUriForFile(context, "com.talletia.zmall.fileProvider",
                    imageFile);

            // Grants read access to the chat app's package so that app can open the content URI.
            context.grantUriPermission("com.tencent.mm", imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            return imageUri.toString();
        }else{
            return null;
        }
    }

    private boolean checkVersionValid(Context context){
        int wxSdkVersion = api.getWXAppSupportAPI();
        if (wxSdkVersion >= 654314752) {
            return true;
        }else {
            return false;
        }
    }

    private boolean checkAndroidNotBelowN(){
        if (Build.VERSION.SDK_INT < 24) {//不低于android7.0
            return false;
        }else {
            return true;
        }

    }

    /**
     * @param pWebview 回传参数
     * @param array 接收JS传递参数
     *
     */
    public void CloudAccountLogin(IWebview pWebview, JSONArray array){
        // Casts the host activity to MainActivity, so this call works only inside that activity;
        // any other activity type throws ClassCastException.
        Log.i(TAG,"---CloudAccountLogin---: ");
        ((MainActivity)pWebview.getActivity()).zteSSO(pWebview,array);
    }

    /**
     * @param pWebview 回传参数
     * @param array 接收JS传递参数
     *
     */
    public void HandleCamera(IWebview pWebview, JSONArray array){
        // Uses the same delegation as the login call and passes the webview and the raw arguments
        // to the activity.
        Log.d(TAG,"-----HandleCamera----");
        ((MainActivity)pWebview.getActivity()).handleCamera(pWebview,array);
    }

    /**
     * @param pWebview 回传参数
     * @param array 接收JS传递参数
     *
     */
    public void QIYUKefu(IWebview pWebview, JSONArray array){
        Log.d("Zzz", "-----QIYUKefu----"+array.optString(4));
        // Only the product JSON at index 4 is forwarded; the source URL and title are passed as
        // null.
        consultService(
                pWebview.getContext(), //上下文
                null, // 咨询的URL，一般填写当前页面地址，可以为空，方便客服了解用户所咨询的内容内容
                null,//通过URL指定到访来源,一般用来告知客服此前用户在何处咨询，可以为空
                //传递自定义信息
                array.optString(4));
        // The success callback fires right after the chat screen is requested, with an empty
        // result, not when the chat ends.
        JSUtil.execCallback(pWebview, array.optString(0), new JSONArray(), JSUtil.OK, false);
    }
    /**
     * 启动聊天界面的方法
     *
     * data JS传递的商品数据
     * */
    public static void consultService(Context context, String sourceUrl, String sourceTitle, String data) {
        // sourceUrl 参数传入当前页面地址
        // sourceTitle 参数为当前页在app内的来源页面，为页面名称
        ConsultSource source = new ConsultSource(sourceUrl, sourceTitle, "custom information string");

        // A null detail, produced by a null or empty payload, opens the chat without a product
        // card.
        source.productDetail = getProductDetail(data);
        Unicorn.openServiceActivity(context, staffName(), source);
    }


    /**
     * 向七鱼SDK传递商品信息
     */
    private static ProductDetail getProductDetail( String data) {
        Gson gson = new Gson();
        // Gson returns null for null or empty input, which is handled below; malformed JSON throws
        // JsonSyntaxException, and that exception propagates out through QIYUKefu.
        ProductData productData = gson.fromJson(data, ProductData.class);
        Log.d("Zzz", "-----getProductDetail----productData: "+productData);
        if (productData == null) {
            return null;
        }else{
            ProductDetail.Tag tag = new ProductDetail.Tag();

            ArrayList<ProductDetail.Tag> tagArrayList = new ArrayList<ProductDetail.Tag>();
            tagArrayList.add(tag);
            return new ProductDetail.Builder()
                    .setTitle(productData.title)
                    .setDesc(productData.desc)
                    .setPicture(productData.picture)
                    .setUrl(productData.url)
                    .setNote(productData.note)
                    .setShow(1) // 设置为1后，机器人接待时，咨询时商品将自动发送到聊天窗口中
                    .setTags(tagArrayList)     // 由于设置tag数据之后，后台才会显示此控件，可以设置一个没内容的tag来展示这一控件
                    .build();
        }
    }

    // 客服窗口标题
    private static String staffName() {
        return "中兴商城客服";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs and hands the result to the base class.
        Log.i(TAG,"---onActivityResult---: ");

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 统计上报
     * @param webview
     * @param array
     */
    public void MobStatSend(IWebview webview, JSONArray array){
        Log.i(TAG,"---MobStatSend--- ");
        //获取用户体验改善计划勾选状态
        boolean isUserExperienceCheck = (boolean) SP.get(webview.getActivity(),"is_user_experience_checked",false);

        String callBackId = array.optString(0);
        String methodName = array.optString(1);
        // optInt returns 0 for a missing or non-numeric value, and the branch below treats 0 as an
        // event with no id.
        int msg = array.optInt(2);
        Log.i(TAG,methodName);
        Log.i(TAG,msg + "");
        MainActivity mainActivity = (MainActivity)webview.getActivity();
        Context appContext = mainActivity.getApplicationContext();
        // With consent, an id of 0 sends a plain event, while any other id, say 37, sends the
        // event with the attribute map {"id": "37"}.
        if(isUserExperienceCheck && msg==0){
            StatService.onEvent(appContext,methodName,"default",1);
        }else if(isUserExperienceCheck){
            Map<String, String> map = new HashMap<String, String>();
            map.put("id",msg+"");
            StatService.onEvent(appContext,methodName,"default", 1,map);
        }
        Log.i(TAG,"---MobStatSend Done--- ");
        // The callback always echoes the method name and the id, whether or not anything was
        // reported.
        JSONArray arr = new JSONArray();
        arr.put(methodName);
        arr.put(msg);
        JSUtil.execCallback(webview, callBackId, arr, JSUtil.OK,false);
        Log.i(TAG,"---MobStatSend CallBack Done--- ");
    }
}
