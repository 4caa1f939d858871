package cn.com.talletia.android.securityauth.http.response;

import android.content.Context;

import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.http.handler.BaseAsyncHttpResponseHandler;
import cn.com.talletia.android.securityauth.util.SecurityAuthUtils;

public class SSOAccessHttpResponseHandler<T extends SSOAccessHttpResponse> extends
		BaseAsyncHttpResponseHandler<T> {

	/**
	 * The Constant TAG.
	 */
	private static final String TAG = SSOAccessHttpResponseHandler.class
			.getSimpleName();
	
	/** The context. */
	private Context context;
	/**
	 * ssoaccess请求对象
	 */
	protected SSOAccessHttpResponse globalAccessHttpRequest;


	/**
	 * Instantiates a new SSO access http response handler.
	 *
	 * @param context the context
	 */
	public SSOAccessHttpResponseHandler(Context context){
		this.context = context;
	}

	/**
	 * Instantiates a new SSO access http response handler.
	 *
	 * @param urlFromHeader the url from header
	 */
	public SSOAccessHttpResponseHandler(
			boolean urlFromHeader)
	{
		super(urlFromHeader);
	}

	@Override
	public void onSuccess(String content) {
		Log.i(TAG, "onSuccess..  url= " + url);
		Log.d(TAG ,"content = " + content);
        SecurityAuthUtils.saveGlobalDomainToSP(context != null ? context : getNativeContext(), content);
	}

	@Override
	public void onSuccessTrans(T responseData) {
		super.onSuccessTrans(responseData);
		Log.d(TAG, " onSuccessTrans..  url= " + url);
		if (!responseData.getSuccessful()) {
			onFailureTrans(responseData);
		}
	}

	@Override
	public void onFailureTrans(T responseData) {
		super.onFailureTrans(responseData);
	}
	
	@Override
	public void onPopUpErrorDialog(String msg,String code,String error){
		super.onPopUpErrorDialog(msg, code, error);
	}
}
