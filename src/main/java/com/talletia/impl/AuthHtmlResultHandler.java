/*
 * Turns the JSON result string passed in by WebAppInterface into a Handler message. On status 200
 * it stores the encUser value in shared preferences and posts the access token; otherwise it posts
 * an error code and text.
 */
package com.talletia.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import org.json.JSONObject;

public class AuthHtmlResultHandler {

	public void handleResult(String result, Handler handler, Context context) {
		Message message;
		try {
			Resp data = parse(result);
			// Success sends what 1 with the token as obj; failures send what 0 with arg1 1 for
			// status 404 and arg1 4 for anything else, parse errors included.
			if ((200 == data.getStatus()) && (data.getResp() != null) && (data.getResp() instanceof CombinedUser)) {
				CombinedUser combinedUser = (CombinedUser) data.getResp();
				saveEncUser(context, combinedUser.getEncUser());
				message = handler.obtainMessage(1, 0, 0, combinedUser.getAccToken());
			} else {
				if (404 == data.getStatus()) {
					message = handler.obtainMessage(0, 1, 0, "appid不存在");
				} else {
					message = handler.obtainMessage(0, 4, 0, "error：" + data.getStatus());
				}
			}
		} catch (Exception e) {
			Log.e("zteauth", "handleResult e:" + e);
			e.printStackTrace();
			message = handler.obtainMessage(0, 4, 0, "未知错误：" + e);
		}
		handler.sendMessage(message);
	}

	private void saveEncUser(Context context, String encUser) {
		// Mode 0 is private mode; AuthUtilImpl.onActivityResult writes the same file and key.
		SharedPreferences sharedPreferences = context.getSharedPreferences("zte", 0);
		sharedPreferences.edit().putString("user", encUser).commit();
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private Resp parse(String result) throws Exception {
		JSONObject ret = new JSONObject(result);

		int status = ret.getInt("status");
		Resp resp;
		if (200 == status) {

			resp = new Resp();
			resp.setStatus(ret.getInt("status"));
			JSONObject data = ret.getJSONObject("resp");
			CombinedUser user = new CombinedUser(data.getString("accToken"), data.getString("encUser"));
			resp.setResp(user);
		} else {
			// Non-200 responses carry a plain string in resp; a missing field throws and ends up
			// as the generic error message.
			resp = new Resp(ret.getInt("status"), ret.getString("resp"));
		}
		return resp;
	}
}
