/*
 * Base activity for the older callback style: a subclass starts auth through the deprecated auth
 * overload and reads the result for request code 1212 here, turning it into one of three abstract
 * callbacks. Success needs RESULT_OK, a non-null intent and an access_token extra.
 */
package com.talletia.account;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * <p>描述：zte鉴权，</p>
 */
@Deprecated
public abstract class AuthListenerActivity extends Activity {
	private final static String TAG = "zteauth";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Log.i(TAG, "onActivityResult " + requestCode + " resultCode:" + resultCode + " data:" + data);
		switch (requestCode) {
		case 1212: {
			if (resultCode == RESULT_OK && data != null) {
				String accessToken = data.getStringExtra("access_token");
				Log.i(TAG, "onActivityResult hasAccessToken:" + (accessToken != null));
				if (accessToken != null) {
					onZTEAuthSuccess(accessToken);
				} else {
					// Without a token the result counts as an error; a missing error_code extra
					// yields 4, and error_msg may be null.
					int errCode = data.getIntExtra("error_code", 4);
					String errMsg = data.getStringExtra("error_msg");
					Log.i(TAG, "onActivityResult errCode:" + errCode + " errMsg:" + errMsg);
					onZTEAuthError(errCode, errMsg);
				}
			} else if (resultCode == RESULT_CANCELED) {
				onZTEAuthCancel();
			}
		}
			break;
		default:
			break;
		}
	}

	/**
	 * 鉴权成功回调
	 * 
	 * @param accessToken
	 *            合法token
	 */
	abstract public void onZTEAuthSuccess(String accessToken);

	/**
	 * 鉴权失败回调
	 * 
	 * @param error_code
	 *            错误码
	 * @param error_msg
	 *            错误信息
	 */
	abstract public void onZTEAuthError(int error_code, String error_msg);

	/**
	 * 取消鉴权回调
	 */
	abstract public void onZTEAuthCancel();
}
