/*
 * Client-side helpers for push commands. A command sent without registration is answered at once
 * by starting the app's own PushMessageHandler with code -1000 and a message type taken from the
 * command name. Caller arguments are rejected with IllegalArgumentException. A reg id is derived
 * as an HMAC-SHA1 over the device id and app id. Topic lists are converted to and from JSON array
 * text.
 */
package cn.dradaria.neopush.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.dradaria.neopush.commons.AppUtil;
import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.protocol.utils.CommonUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SDKUtils {
	/** Answers the app's own command with "register first" when it has no reg id. */
	public static boolean checkRegId(Context context, String command, String regId) {
		return checkRegId(context, command, regId, context.getPackageName());
	}


	/**
	 * Only a null or empty extra triggers the reply, which puts msgId under "package_name". The
	 * method then returns true so the caller stops; it returns false when extra is present. A
	 * failure to start the service is ignored, and true is still returned.
	 */
	public static boolean checkRegId(Context context, String command, String extra, String msgId) {

		boolean noValidPackage = TextUtils.isEmpty(extra);

		if (noValidPackage) {

			try {
				NeoLog.i("CommandMessageHandler onPushUnRegistered packageName=" + context.getPackageName());
				Intent intent = new Intent("cn.dradaria.neopush.RECEIVE_MESSAGE");
				intent.setComponent(new ComponentName(context.getPackageName(), "cn.dradaria.neopush.sdk.PushMessageHandler"));
				Bundle bd = new Bundle();
				bd.putInt("message_type", getMessageType(command));
				bd.putString("package_name", msgId);
				bd.putString("reason", "you must register before send command");
				bd.putInt("result_code", -1000);
				intent.putExtras(bd);
				context.startService(intent);

			} catch (Exception e) {

			}
			return true;
		}
		return false;
	}

	/**
	 * For example, "set_alias" gives 19, and an unlisted command such as "register" gives -1.
	 */
	private static int getMessageType(String command) {
		NeoLog.i("CommandMessageHandler getMessageType = " + command);
		if ("getTopics".equals(command)) {
			return 13;
		} else if ("unset_topic".equals(command)) {
			return 17;
		} else if ("set_alias".equals(command)) {
			return 19;
		} else if ("unregister_app".equals(command)) {
			return 23;
		} else if ("set_topic".equals(command)) {
			return 15;
		}

		return -1;
	}

	public static void checkNull(Object object, String key) {
		if (object == null) {
			throw new IllegalArgumentException("param " + key + " is not nullable");
		}
	}

	/**
	 * Any null or empty item throws. An empty list passes.
	 */
	public static void checkTopicList(List<String> topic) {
		for (int i = 0; i < topic.size(); i++) {
			if (TextUtils.isEmpty(topic.get(i))) {
				throw new IllegalArgumentException("topic item is not nullable");
			}
		}

	}

	/**
	 * Returns the saved id when there is one. Otherwise it fetches one through AppUtil.getDeviceId
	 * and saves it, so later calls return the same value. Both branches call resumeWhiteList
	 * before returning.
	 */
	public static String getSDKDeviceId(Context context) {

		AppUtil.addWhiteList();
		if (AppUtil.isHasSDKDeviceID(context)) {
			String deviceId = AppUtil.getHasSavedSDKDeviceID(context);
			NeoLog.i("pushdev", "sdk has device id " + deviceId);
			AppUtil.resumeWhiteList();
			return deviceId;
		} else {
			String deviceId = AppUtil.getDeviceId(context);
			AppUtil.saveDeviceID_InSDK(context, deviceId);
			AppUtil.resumeWhiteList();
			return deviceId;
		}

	}

	/**
	 * For device id D and appId 7, the text "deviceid=D&appid=7" is hashed with key by
	 * CommonUtils.getHmacSHA1. Any of the three caught exceptions makes the method return null.
	 */
	public static String generateRegId(Context context, String appId, String key) {
		String regString = new StringBuilder().append("deviceid=").append(SDKUtils.getSDKDeviceId(context))
				.append("&appid=").append(appId).toString();

		try {
			return CommonUtils.getHmacSHA1(regString, key);
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns null if topics is not JSON array text, because the constructor throws before the
	 * list exists. If reading an element fails, the partly filled list is returned. For example,
	 * ["news","sport"] gives [news, sport].
	 */
	public static List<String> parseTopicJSONToList(String topics) {
		JSONArray array = null;
		List<String> tipList = null;
		try {
			array = new JSONArray(topics);
			tipList = new ArrayList<String>();
			for (int i = 0; i < array.length(); i++) {
				tipList.add(array.getString(i));
			}
		} catch (Exception e) {}
		return tipList;

	}

	/**
	 * A null or empty list gives null rather than "[]". Each item is placed at its own index, so
	 * order is kept: [a, b] gives ["a","b"].
	 */
	public static String generateTopicListToJSON(List<String> topics) {
		if (topics == null || topics.size() == 0) {
			return null;
		}
		JSONArray array = new JSONArray();
		for (int i = 0; i < topics.size(); i++) {
			try {
				array.put(i, topics.get(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return array.toString();

	}
}
