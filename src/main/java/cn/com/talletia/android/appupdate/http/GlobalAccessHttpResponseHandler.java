/*
 * Handles the reply to a global domain request. The raw body of a successful reply is stored in
 * shared preferences through AppUpdateUtil, and a parsed reply whose success flag is false is sent
 * down the failure path.
 */
package cn.com.talletia.android.appupdate.http;

import android.content.Context;

import cn.com.talletia.android.appupdate.util.AppUpdateUtil;
import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.http.handler.BaseAsyncHttpResponseHandler;

/**
 * @desc : 企业域名接口respone处理类
 */
public class GlobalAccessHttpResponseHandler<T extends GlobalAccessHttpResponse> extends BaseAsyncHttpResponseHandler<T> {

    private static final String TAG = GlobalAccessHttpResponseHandler.class.getSimpleName();
    protected GlobalAccessHttpRequest globalAccessHttpRequest;
    /**
     * Stays null when the boolean constructor is used; saving then falls back to the base
     * handler's native context.
     */
    private Context context;

    public GlobalAccessHttpResponseHandler(Context context) {

        this.context = context;
      
    }

    public GlobalAccessHttpResponseHandler(boolean flag){
    	super(flag);
    }

    @Override
    public void onSuccess(String responseContent) {
    	Log.i(TAG, " onSuccess..  url= "+url);
    	Log.d(TAG, "GlobalAccess ResponseContent = " + responseContent);
        // The whole response body is saved as is, with no parsing or checking at this point.
        AppUpdateUtil.saveGlobalDomainToSP(context != null ? context : getNativeContext(),responseContent);
    }

   
    
  
	@Override
    public void onSuccessTrans(T baseResponase) {
	   // The base handling runs first. A reply that parsed but reports failure is then also passed
	   // to onFailureTrans.
	   super.onSuccessTrans(baseResponase);
        Log.d(TAG," onSuccessTrans..  url= "+url);
       if(!baseResponase.getSuccessful()){
    	   onFailureTrans(baseResponase);
       }
    }

    @Override
    public void onFailureTrans(T baseResponase) {
        super.onFailureTrans(baseResponase);
    }


    @Override
    public void onPopUpErrorDialog(String title, String message, String details) {
        super.onPopUpErrorDialog(title, message, details);
    }


   
}
