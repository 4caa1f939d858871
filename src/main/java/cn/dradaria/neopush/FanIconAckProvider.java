package cn.dradaria.neopush;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cn.dradaria.neopush.commons.AppUtil;
import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.database.MessageDbHelper;

public class FanIconAckProvider extends ContentProvider {

	private static final String TAG = "FanIconAckProvider";

	private static final String METHOD = "fancyAction";

	private static final String SWITCH_METHOD = "switchAction";
	
	
	private void sendShowClick(String ztemsgid, long msgid, String action) {
		Bundle b = new Bundle();
		b.putLong("message_id", msgid);
		b.putString("zte_message_id", ztemsgid);
		sendShowClickMessage(PushApplication.getContext(),b, action);
	}
	
	private static void sendShowClickMessage(Context context, Bundle data, String action) {
		try {
			NeoLog.i( "MessageHandleService sendShowMessage messageid=" + data.getLong("message_id"));
			Intent intent = new Intent("cn.dradaria.neopush.SEND_COMMAND");
			ComponentName pushServiceComponentName = AppUtil.getPushServiceComponentName(context.getApplicationContext());
			intent.setComponent(pushServiceComponentName);
			Bundle bundle = new Bundle();
			bundle.putString("command", action);
			bundle.putAll(data);
			intent.putExtras(bundle);
			context.startService(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		Bundle b = new Bundle();
		if (extras == null || TextUtils.isEmpty(method) || TextUtils.isEmpty(arg)) {
			b.putBoolean(method, false);
			NeoLog.e(TAG, "method arg extras not null");
			return b;
		}
		NeoLog.d(TAG, "method:" + method + ",arg:" + arg);

		if (METHOD.equals(method)) {
			long msgid = extras.getLong("messageid", -1);
			String ztemsgid = extras.getString("ztemessageid", "");
			NeoLog.d(TAG, "msgid:" + msgid);
			if (-1 == msgid) {
				NeoLog.e(TAG, "msgid not null");
				return b;
			}

			if ("click".equals(arg)) {

				sendShowClick(ztemsgid, msgid, "send_click");
			} else if ("show".equals(arg)) {
				sendShowClick(ztemsgid, msgid, "show");
			}

		} else if (SWITCH_METHOD.equals(method)) {

			if ("getswitch".equals(arg)) {
				String uid = extras.getString("account", "");
				NeoLog.d(TAG, "getswitch uid:" + uid);
				if (TextUtils.isEmpty(uid)) {
					b.putBoolean(method, false);
					NeoLog.e(TAG, "uid not null");
					return b;
				}

				int swt = MessageDbHelper.getSwitchByUId(getContext(), uid);
				NeoLog.d(TAG, "getswitch swt:" + swt);
				b.putInt("status", (-1 == swt ? 1 : swt));
				b.putString("account", uid);

			} else if ("setswitch".equals(arg)) {
				String uid = extras.getString("account", "");
				int swt = extras.getInt("status", -1);
				NeoLog.d(TAG, "setswitch uid:" + uid + ",swt:" + swt);
				if (TextUtils.isEmpty(uid) || -1 == swt) {
					b.putBoolean(method, false);
					NeoLog.e(TAG, "uid or swt not null");
					return b;
				}
				MessageDbHelper.cacheNewSwitch(getContext(), swt, uid);
			}

		}
		b.putBoolean(method, true);
		return b;

	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public boolean onCreate() {
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
