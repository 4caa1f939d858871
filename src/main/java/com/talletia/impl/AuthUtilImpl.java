/*
 * Does the actual auth work: it launches the account component's OAuth activity when it resolves,
 * or else falls back to an in-app HTML auth activity, always with request code 1212. The
 * listener-taking auth overloads keep the listener and activity in fields; onActivityResult later
 * reads them to save the encUser extra and pick the success, error or cancel callback, and release
 * clears both. checkToken separately verifies a token with an HTTPS GET.
 */
package com.talletia.impl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.talletia.account.AuthListener;
import com.talletia.account.AuthListenerActivity;
import com.talletia.account.ZTEAuthHtml;
import com.talletia.utils.HttpsGet;

import java.io.IOException;
import java.util.Properties;
import java.util.UUID;

/**
 * <p>
 * 描述：zte鉴权
 * </p>
 */
public class AuthUtilImpl {

	/**
	 * Action and package of the external auth activity; both are set on each launch intent so only
	 * that package can answer it.
	 */
	private static final String AuthCompOauth = "org.zx.AuthComp.Oauth";
	private static final String AuthComp = "org.zx.AuthComp";
	private ServiceConnection serviceConnection = new ServiceConnection() {
		public void onServiceConnected(ComponentName name, IBinder service) {
		}

		public void onServiceDisconnected(ComponentName name) {
		}
	};

	private String mapErrMsg(int errCode) {
		String errMsg;
		switch (errCode) {
			default:
				errMsg = "网络连接失败";
		}
		return errMsg;
	}

	private AuthListener listener;
	private String appid;
	private Activity activity;

	public AuthUtilImpl(String appid) {
		Log.i("zteauth", "V1.4.161226");
		this.appid = appid;
	}

	public boolean isApiSupported(Context context) {
		Intent intent = new Intent(AuthCompOauth);
		intent.setPackage(AuthComp);
		// True when some activity in the account package handles the auth action.
		ResolveInfo resolveInfo = intent.resolveActivity(context.getPackageManager());
		return resolveInfo != null;
	}

	public String getVersionDownloadUrl(Context context) throws Exception {
		return "http://accounts.example/dl/account.html";
	}

	// 拉起ZTE帐号
	public void auth(AuthListenerActivity activity) throws Exception {
		Log.i("zteauth", "auth V1.4.161226");
		// This overload does not set listener; the AuthListenerActivity subclass reads request
		// 1212 in its own onActivityResult.
		this.activity = activity;

		Intent intent = new Intent(AuthCompOauth);
		intent.setPackage(AuthComp);
		intent.putExtra("appid", appid);
		intent.putExtra("packageName", activity.getPackageName());
		if (null != intent.resolveActivity(activity.getPackageManager())) {
			activity.startActivityForResult(intent, 1212);
		} else {
			startHtmlAuth(activity);
		}
	}

	public void release() {
		listener = null;
		activity = null;
	}

	public void auth(Activity activity, AuthListener listener) throws Exception {
		this.listener = listener;
		this.activity = activity;
		Log.i("zteauth", "auth V1.4.161226 " + "listener:" + listener);

		Intent intent = new Intent(AuthCompOauth);
		intent.setPackage(AuthComp);
		intent.putExtra("appid", appid);
		intent.putExtra("packageName", activity.getPackageName());
		// Unlike the other two overloads, this one also requires the account package to be
		// installed before launching it.
		if (checkAccountAppIsinstall(AuthComp, activity) && null != intent.resolveActivity(activity.getPackageManager())) {
			activity.startActivityForResult(intent, 1212);
		} else {
			startHtmlAuth(activity);
		}
	}

	/**
	 * Returns false for an empty name or when the package manager throws, for example when the
	 * package is not found; GET_UNINSTALLED_PACKAGES lets a removed package whose data was kept
	 * still count as found.
	 */
	private boolean checkAccountAppIsinstall(String packageName, Activity activity) {

		if (TextUtils.isEmpty(packageName)) {
			return false;
		}
		try {
			activity.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
		} catch (Exception e) {
			Log.i("zteauth", "Exception e " + e.getMessage().toString());
			e.printStackTrace();
			return false;
		}
		return true;
	}

	private void startService(Context context) {
	}

	private void unbindService() {
	}

	private String getImei(Activity activity) {
		return UUID.randomUUID().toString();
	}

	private void startHtmlAuth(Activity activity) {
		// Passes appid, the device model (empty if Build.MODEL is null) and a value from getImei;
		// the result returns under the same request code, so onActivityResult treats both flows
		// alike.
		Intent intent = new Intent(activity, ZTEAuthHtml.class);
		intent.putExtra("appid", appid);
		intent.putExtra("model", Build.MODEL == null ? "" : Build.MODEL);
		intent.putExtra("imei", getImei(activity));
		activity.startActivityForResult(intent, 1212);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("zteauth", "onActivityResult " + requestCode + " resultCode:" + resultCode + " data:" + data);
		// Needs an earlier listener-taking auth call that release has not undone; otherwise the
		// result is only logged.
		if (requestCode == 1212 && listener != null) {
			switch (requestCode) {
			case 1212: {
				if (resultCode == Activity.RESULT_OK && data != null) {
					String accessToken = data.getStringExtra("access_token");
					String encUser = data.getStringExtra("encUser");
					// encUser goes to the same preferences file and key the HTML path uses, before
					// any callback, through the activity kept from the auth call.
					if (encUser != null) {
						SharedPreferences sharedPreferences = activity.getSharedPreferences("zte", 0);
						sharedPreferences.edit().putString("user", encUser).commit();
					}
					Log.i("zteauth", "onActivityResult hasAccessToken:" + (accessToken != null));
					// An OK result without access_token is treated as an error, and a missing
					// error_code defaults to 4.
					if (accessToken != null) {
						listener.onZTEAuthSuccess(accessToken);
					} else {
						int errCode = data.getIntExtra("error_code", 4);
						String errMsg = data.getStringExtra("error_msg");
						Log.i("zteauth", "onActivityResult errCode:" + errCode + " errMsg:" + errMsg);
						listener.onZTEAuthError(errCode, errMsg);
					}
				} else if (resultCode == Activity.RESULT_CANCELED) {
					Log.i("zteauth", "onActivityResult RESULT_CANCELED");
					listener.onZTEAuthCancel();
				} else {
					// Reached for RESULT_OK with null data, or for any result code other than OK
					// and CANCELED; no callback is made.
					Log.i("zteauth", "onActivityResult return");
				}
			}
				break;
			default:
				break;
			}
		} else {
			Log.i("zteauth", "onActivityResult return listener:" + listener);
		}
	}

	public void auth(Activity activity, String appName, Bitmap icon, AuthListener listener) {
		// 远程调用帐号应用，并适配其响应动作
		this.listener = listener;
		this.activity = activity;
		Log.i("zteauth", "auth V1.4.161226 " + "listener:" + listener);

		Intent intent = new Intent(AuthCompOauth);
		intent.setPackage(AuthComp);
		intent.putExtra("appid", appid);
		intent.putExtra("packageName", activity.getPackageName());
		intent.putExtra("appName", appName);
		if (null != icon) {
			// The thumbnail is at most 100 pixels per side: a 256x128 icon gives 100x100, and a
			// 64x200 icon gives 64x100.
			final int minSize = Math.min(icon.getWidth(), 100);
			final int maxSize = Math.min(icon.getHeight(), 100);
			Bitmap output = ThumbnailUtils.extractThumbnail(icon, minSize, maxSize);
			Bundle bundle = new Bundle();
			bundle.putParcelable("appIcon", output);
			intent.putExtras(bundle);
		}
		// This overload skips the install check and only requires the action to resolve.
		if (null != intent.resolveActivity(activity.getPackageManager())) {
			activity.startActivityForResult(intent, 1212);
		} else {
			startHtmlAuth(activity);
		}
	}

	public boolean checkToken(String token, String nonce, String timestamp) throws IOException {
		try {
			String url = String.format("https://auth.example/auth_ext/checktoken?nonce=%s&timestamp=%s&appid=%s&token=%s", nonce, timestamp, appid, token);
			HttpsGet httpsGet = new HttpsGet(url, new Properties());
			httpsGet.request();
			Log.i("zteauth", "status: " + httpsGet.getStatus());
			// Only HTTP 200 means the token is valid; any other status logs the body and falls
			// through to false.
			if (200 == httpsGet.getStatus()) {
				return true;
			} else {
				Log.i("zteauth", "resp: " + httpsGet.getResp());
			}
		} catch (Exception e) {
			// Any failure, including one that is not an IOException, is rethrown as IOException
			// carrying only the original message.
			throw new IOException(e.getMessage());
		}
		return false;
	}
}
