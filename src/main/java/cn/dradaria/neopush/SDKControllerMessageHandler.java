/*
 * Handles passthrough messages on a background thread: a JSON message of type 99 schedules an
 * update-check broadcast after a random delay, and requestUpgrade sends it only when the installed
 * cn.dradaria.neopush version code lies in a fixed range.
 */
package cn.dradaria.neopush;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Handler;

import cn.dradaria.neopush.commons.NeoLog;

import org.json.JSONObject;

public class SDKControllerMessageHandler {
	/**
	 * Returns the named package's version code, or 0 when the package is not installed; 0 is
	 * outside the range requestUpgrade accepts, so a missing package sends nothing.
	 */
	private static int getPackageCode(Context context, String nameStr) {
		PackageManager pm = context.getPackageManager();
		int version_code = 0;
		try {
			PackageInfo info = pm.getPackageInfo(nameStr, 16384);
			version_code = info.versionCode;
			NeoLog.i("luzhi", "neopush packageinfo  " + info.versionCode + "   " + info.packageName);
			return version_code;
		} catch (NameNotFoundException e) {
			e.printStackTrace();

		}
		return version_code;
	}

	public static void handlePassthroughMessage(final String data, final Context context) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					NeoLog.i("zpy", "handlePassthroughMessage=" + data);
					JSONObject json = new JSONObject(data);
					int type = json.optInt("type");
					// Upgrade request, sent after a random delay of up to 30 minutes
					if (type == 99) {
						// The delay is uniform in [0, 1800000) ms. A Handler on the main looper is
						// used because this new thread has no looper of its own.
						new Handler(context.getMainLooper()).postDelayed(new Runnable() {
							@Override
							public void run() {
								requestUpgrade(context);
							}
						}, (long) (Math.random() * 30 * 60 * 1000));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();

	}

	static void requestUpgrade(final Context context) {
		if (context == null)
			return;
		int versonCode = getPackageCode(context, "cn.dradaria.neopush");
		if (versonCode <= 155 && versonCode >= 119) {
			try {
				Intent intent = new Intent();
				intent.setAction("cn.dradaria.neopush.CHECK_UPDATE");
				NeoLog.i("luzhi", "luzhi have send update broadcast");
				if (getPackageCode(context, "cn.dradaria.neopush") >= 124) {
					intent.setData(Uri.parse("package://"));
				}
				context.sendBroadcast(intent);
			} catch (Exception e1) {
			}
		}
	}

}
