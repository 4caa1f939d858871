/*
 * Public entry point that forwards each call to one AuthUtilImpl built from the app id. A caller
 * starts auth through an auth overload, passes its own onActivityResult arguments here so the
 * listener gets called, and calls release to drop the stored listener and activity.
 */
package com.talletia.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.talletia.impl.AuthUtilImpl;

import java.io.IOException;

/**
 * <p>
 * 描述：zte鉴权
 * </p>
 */
public class ZTEAuthUtil {
	private AuthUtilImpl impl;

	public ZTEAuthUtil(String appid, Context context) {
		impl = new AuthUtilImpl(appid);
	}

	/**
	 * 释放资源
	 */
	public void release() {
		impl.release();
	}

	/**
	 * 判断帐号APK是否安装
	 * 
	 * @return 安装返回true,否则返回false
	 */
	@Deprecated
	public boolean isApiSupported(Context context) {
		return impl.isApiSupported(context);
	}

	/**
	 * 获取安装APK包下载链接
	 * 
	 * @return 安装包下载链接
	 */
	@Deprecated
	public String getVersionDownloadUrl(Context context) throws Exception {
		return impl.getVersionDownloadUrl(context);
	}

	/**
	 * 启动两网帐号鉴权界面
	 * 
	 * @throws Exception
	 */
	@Deprecated
	public void auth(AuthListenerActivity activity) throws Exception {
		impl.auth(activity);
	}

	/**
	 * 启动两网帐号鉴权界面
	 * 
	 * @throws Exception
	 */
	public void auth(Activity activity, AuthListener listener) throws Exception {
		// Errors are printed and then rethrown unchanged, so the caller still sees them.
		try {
			impl.auth(activity, listener);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * 启动两网帐号鉴权界面，提供应用名和图标
	 * 
	 */
	public void auth(Activity activity, String appName, Bitmap icon, AuthListener listener) throws Exception {
		try {
			impl.auth(activity, appName, icon, listener);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * 在 Activity 的onActivityResult() 中进行处理，获取用户授权等信息
	 * 
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Unlike the auth methods, failures here are printed and swallowed, so the host's
		// onActivityResult never throws from this call.
		try {
			impl.onActivityResult(requestCode, resultCode, data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 校验token
	 * 
	 * @param token
	 *            token
	 * @param nonce
	 *            校验随机串
	 * @param timestamp
	 *            校验时间戳
	 * @return 合法返回:true,非法返回:false 或其他异常
	 * @throws IOException
	 * 
	 */
	public boolean checkToken(String token, String nonce, String timestamp) throws IOException {
		// Returns true only when the server answers with HTTP 200; other failures surface as
		// IOException.
		return impl.checkToken(token, nonce, timestamp);
	}

}
