/*
 * Bridge object for a WebView page: methods marked JavascriptInterface can be called from page
 * script. A user-info string sent by the page goes, with the stored Handler and Context, to
 * AuthHtmlResultHandler, which posts the outcome to that Handler.
 */
package com.talletia.account;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.talletia.impl.AuthHtmlResultHandler;

public class WebAppInterface {
	private Context context;
	private Handler handler;
	private String imei;
	private String model;
	private String appid;
	private AuthHtmlResultHandler ctrl = new AuthHtmlResultHandler();

	/**
	 * Package-private, so only classes in this package can create it.
	 */
	WebAppInterface(Context context, Handler handler, String appid, String model, String imei) {
		this.context = context;
		this.handler = handler;
		this.imei = imei;
		this.model = model;
		this.appid = appid;
	}

	@JavascriptInterface
	public void sendUserInfo(String userInfo) {
		Log.w("zteauth", "onResult:" + userInfo);
		ctrl.handleResult(userInfo, handler, context);
	}

	@JavascriptInterface
	public void getDeviceInfo(String userInfo) {
		String info = String.format("{\"appid\": \"%s\", \"model\": \"%s\",\"imei\":\"%s\"}", appid, model, imei);
	}
}
