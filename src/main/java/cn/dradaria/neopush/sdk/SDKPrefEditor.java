/*
 * Persists push registration data in SharedPreferences. One preference file stores a single
 * serialized LocalRecoder per package, keyed by the package name. The record getters and setters
 * read and parse it through getLocalRecoder and write it back through saveLocalRecoderInfo, so the
 * alias and topic setters do nothing until registerApp has stored a record. A second file, opened
 * in multi-process mode, stores a ticket string, its time and a debug flag. Several accesses are
 * bracketed by AppUtil.addWhiteList and then AppUtil.resumeWhiteList, always in that order.
 */
package cn.dradaria.neopush.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.dradaria.neopush.commons.AppUtil;
import cn.dradaria.neopush.commons.BuildConfig;
import cn.dradaria.neopush.commons.NeoLog;

import java.util.List;

public class SDKPrefEditor {

	/**
	 * 注销Push服务后，必须清空所有信息
	 * 
	 * @param context
	 */
	public static void unregisterPush(Context context) {
		// Writing an empty string instead of removing the key still makes getLocalRecoder return
		// null, because it treats empty text as no record.
		SharedPreferences sp = context.getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(context.getPackageName(), ""); // 清空所有信息
		editor.commit();
	}

	public static void saveTicket(Context context, String ticket) {

		// MODE_MULTI_PROCESS makes getSharedPreferences reload this file if another process
		// changed it on disk.
		SharedPreferences sp = context.getSharedPreferences("save_ticket_info", Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("ticket_content", ticket);

        // The debug flag is rewritten with every ticket as "yes" or "no" from BuildConfig.isDebug.
        // isDebugTicket therefore reflects the build that saved the last ticket.
        if (BuildConfig.isDebug()) {
            editor.putString("ifdebug", "yes");
            NeoLog.i("luzhi","save ticket debug yes");
            }
            else {
            editor.putString("ifdebug", "no");
            NeoLog.i("luzhi","save ticket debug no");
        }

		editor.commit();
	}

	/**
	 * Resets the content to empty and the time to 0. apply writes asynchronously, unlike the
	 * commit used by saveTicket.
	 */
	public static void clearTicket(Context context) {
		SharedPreferences sp = context.getSharedPreferences("save_ticket_info", Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("ticket_content", "");
		editor.putLong("ticket_time", 0);
		editor.apply();
	}

    /**
     * Writes only the debug flag and returns the boolean from commit, which is true when the write
     * reached disk.
     */
    public static boolean saveTicketIsDebug(Context context)
    {
        AppUtil.addWhiteList();

        SharedPreferences sp = context.getSharedPreferences("save_ticket_info", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();

        if (BuildConfig.isDebug()) {
            editor.putString("ifdebug", "yes");
            NeoLog.i("luzhi","save ticket debug yes");
        }
        else {
            editor.putString("ifdebug", "no");
            NeoLog.i("luzhi","save ticket debug no");
        }

        boolean flag = editor.commit();

        AppUtil.resumeWhiteList();
        return flag;
    }

    public static String isDebugTicket(Context context) {

        AppUtil.addWhiteList();

        SharedPreferences sp = context.getSharedPreferences("save_ticket_info", Context.MODE_MULTI_PROCESS);
        // Returns an empty string when no flag has been written yet.
        String ret = sp.getString("ifdebug", "");

        AppUtil.resumeWhiteList();

        return ret;
    }

    public static void saveTicketTime(Context context, long rtime) {
		SharedPreferences sp = context.getSharedPreferences("save_ticket_info", Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = sp.edit();
		editor.putLong("ticket_time", rtime);
		editor.commit();
	}

	/**
	 * Returns 0 when no time has been saved, or after clearTicket.
	 */
	public static long getTicketTime(Context context) {
		SharedPreferences sp = context.getSharedPreferences("save_ticket_info", Context.MODE_MULTI_PROCESS);
		return sp.getLong("ticket_time", 0);
	}

	public static String getTicket(Context context) {
        AppUtil.addWhiteList();
		SharedPreferences sp = context.getSharedPreferences("save_ticket_info", Context.MODE_MULTI_PROCESS);
		String ret = sp.getString("ticket_content", "");
        AppUtil.resumeWhiteList();
        return ret;
	}

	/**
	 * 注册Push服务
	 * 
	 * @param context
	 * @param regId
	 */
	public static void registerApp(Context context, String appId, String regId, String appKey) {

		// An existing record is reused, so alias and topic data survive re-registration. Only the
		// id, key, package and register time are replaced.
		LocalRecoder recoder = getLocalRecoder(context);

		if (recoder == null) {
			recoder = new LocalRecoder();
		}
		recoder.setAppId(appId);
		recoder.setPackageName(context.getPackageName());
		recoder.setRegId(regId);
		recoder.setAppKey(appKey);
		recoder.setRegisterTime(System.currentTimeMillis());

		saveLocalRecoderInfo(context, recoder);
	}

	public static long appRegisterTime(Context context) {
		LocalRecoder recoder = getLocalRecoder(context);
		if (recoder == null) {
			// -1 signals that no record exists.
			return -1;
		}
		return recoder.getRegisterTime();

	}

	public static String getRegId(Context context) {
		LocalRecoder recoder = getLocalRecoder(context);
		if (recoder != null) {
			return recoder.getRegId();
		}
		return null;
	}

	public static String getAppKey(Context context) {
		LocalRecoder recoder = getLocalRecoder(context);
		if (recoder != null) {
			return recoder.getAppKey();
		}
		return null;
	}

	public static String getAppId(Context context) {
		LocalRecoder recoder = getLocalRecoder(context);
		if (recoder != null) {
			return recoder.getAppId();
		}
		return null;
	}

	public static void setAlias(Context context, String alias) {
		LocalRecoder recoder = getLocalRecoder(context);

		// Without a record from registerApp, the alias is dropped silently.
		if (recoder == null) {
			return;
		}
		recoder.setAliasSetTime(System.currentTimeMillis());
		recoder.setAlias(alias);

		saveLocalRecoderInfo(context, recoder);
	}

	public static void unsetAlias(Context context) {
		LocalRecoder recoder = getLocalRecoder(context);

		if (recoder == null) {
			return;
		}
		// -1 makes getLastAlias return null, because it requires a positive set time.
		recoder.setAliasSetTime(-1);
		recoder.setAlias(null);

		saveLocalRecoderInfo(context, recoder);
	}

	public static long aliasSetTime(Context context) {
		LocalRecoder recoder = getLocalRecoder(context);
		if (recoder == null) {
			return -1;
		}
		return recoder.getAliasSetTime();

	}

	public static String getLastAlias(Context context) {
		LocalRecoder recoder = getLocalRecoder(context);
		// Example: after setAlias, the set time is the current millis and the alias is returned.
		// After unsetAlias, the time is -1 and null comes back.
		if (recoder != null && recoder.getAliasSetTime() > 0) {
			return recoder.getAlias();
		}
		return null;
	}

	public static void setTopic(Context context, List<String> topics) {
		LocalRecoder recoder = getLocalRecoder(context);

		if (recoder == null) {
			return;
		}
		recoder.setTopicSetTime(System.currentTimeMillis());
		recoder.setTopics(topics);

		saveLocalRecoderInfo(context, recoder);
	}

	public static void unsetTopic(Context context, List<String> topics) {
		LocalRecoder recoder = getLocalRecoder(context);

		if (recoder == null) {
			return;
		}
		// The topics argument is not read; all stored topics are cleared.
		recoder.setTopicSetTime(-1);
		recoder.setTopics(null);

		saveLocalRecoderInfo(context, recoder);
	}

	public static long topicSubscribeTime(Context context) {
		LocalRecoder recoder = getLocalRecoder(context);
		if (recoder == null) {
			return -1;
		}
		return recoder.getTopicSetTime();

	}

	public static void getTopics(Context context) {
		LocalRecoder recoder = getLocalRecoder(context);
		if (recoder != null) {
			// Only resets the last topic fetch time to -1 and saves the record. It returns nothing
			// and leaves the stored topics untouched.
			recoder.setLastTopicGetTime(-1);
			saveLocalRecoderInfo(context, recoder);
		}
	}

	public static long topicGetTime(Context context) {
		LocalRecoder recoder = getLocalRecoder(context);
		if (recoder == null) {
			return -1;
		}
		return recoder.getLastTopicGetTime();
	}

	public static List<String> getLastTopic(Context context) {
		LocalRecoder recoder = getLocalRecoder(context);
		// Same positive-time rule as getLastAlias: after unsetTopic, the time is -1 and null is
		// returned.
		if (recoder != null && recoder.getTopicSetTime() > 0) {
			return recoder.getTopics();
		}
		return null;
	}

	/**
	 * 获取上次索取信息的时间<br>
	 * 
	 * @param context
	 * @param key
	 * @return
	 */
	public static long getLastRegRequestTime(Context context, String key) {
		LocalRecoder recoder = getLocalRecoder(context);
		if (recoder == null) {
			return -1;
		}

		// Returns the registration time, the same value as appRegisterTime. The key parameter is
		// not read.
		return recoder.getRegisterTime();
	}

	/**
	 * synchronized on the class, so concurrent writes within this process run one at a time. A
	 * null record clears this package's entry. apply updates the in-memory copy at once and writes
	 * to disk in the background.
	 */
	private static synchronized void saveLocalRecoderInfo(Context context, LocalRecoder obj) {

		SharedPreferences sp = context.getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		String packageName = context.getPackageName();
		if (obj == null) {
			editor.putString(packageName, "");// 清空本包名下信息
			NeoLog.i("saveLocalRecoderInfo null");
		} else {
			String value = obj.buildToSp();
			NeoLog.i("saveLocalRecoderInfo =" + value);
			editor.putString(packageName, value);
		}
		editor.apply();
	}

	/**
	 * 获取本地信息
	 * 
	 * @param context
	 * @return
	 */
	public static LocalRecoder getLocalRecoder(Context context) {

		AppUtil.addWhiteList();
		SharedPreferences sp = context.getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE);

		String name = context.getPackageName();

		String value = sp.getString(name, "");

		AppUtil.resumeWhiteList();

		// An empty or missing value means no registration. LocalRecoder.parserFromSp may still
		// return null for a stored value, and callers treat that the same way.
		if (TextUtils.isEmpty(value)) {
			NeoLog.i("getLocalRecoder = null");
			return null;
		}
		LocalRecoder recoder = LocalRecoder.parserFromSp(value);
		if (recoder != null) {
			NeoLog.i("getLocalRecoder =" + recoder.toString());
		}
		return recoder;
	}

}
