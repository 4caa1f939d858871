/*
 * Keeps each app's push registration state and a shared ticket in SharedPreferences. Registration,
 * alias and topic data for one app are stored as a single LocalRecoder string in one preferences
 * file, under the key the caller passes, usually extraKey. Most updates follow the same pattern:
 * getLocalRecoder parses the stored string, a setter changes fields, and saveLocalRecoderInfo
 * serializes the record back. The ticket methods use a second file that holds the ticket text, a
 * debug flag and a timestamp. Getters return -1, null or an empty default when nothing has been
 * stored.
 */
package cn.dradaria.neopush;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import cn.dradaria.neopush.commons.AppUtil;
import cn.dradaria.neopush.commons.BuildConfig;
import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.sdk.LocalRecoder;

import java.util.List;

public class InterSDKPrefEditor {

	/**
	 * Preferences file that holds one serialized LocalRecoder per key. It is opened with mode 0,
	 * which is Context.MODE_PRIVATE.
	 */
	private static final String LOCATION_EXTRA = "nubiapush_extra";
	/**
	 * Name of the separate ticket file; the three keys below are entries inside it.
	 */
	private static final String KEY_TICKET_SAVED = "save_ticket_info";
	private static final String KEY_TICKET_CONTENT = "ticket_content";
	private static final String KEY_TICKET_DEBUG = "ifdebug";
	private static final String KEY_TICKET_TIME = "ticket_time";

	/**
	 * The read is wrapped between AppUtil.addWhiteList and resumeWhiteList. A missing entry and an
	 * empty string both return null, and an empty string is how unregisterPush and a null save
	 * mark a cleared entry. Otherwise the result is whatever LocalRecoder.parserFromSp returns,
	 * which may also be null.
	 */
	public static LocalRecoder getLocalRecoder(Context context, String packageName) {

		AppUtil.addWhiteList();
		SharedPreferences preferences = context.getSharedPreferences(LOCATION_EXTRA, 0);
		String extra = preferences.getString(packageName, "");
		AppUtil.resumeWhiteList();
		if (TextUtils.isEmpty(extra)) {
			NeoLog.i("getLocalRecoder = null");
			return null;
		}
		LocalRecoder record = LocalRecoder.parserFromSp(extra);
		if (record != null) {
			NeoLog.i("getLocalRecoder =" + record.toString());
		}
		return record;

	}

	/**
	 * Synchronized on the class, so saves from this class run one at a time. A null record is
	 * written as an empty string, which getLocalRecoder reads back as no record. apply() writes in
	 * the background, unlike the commit() in unregisterPush.
	 */
	private static synchronized void saveLocalRecoderInfo(Context context, LocalRecoder recorder, String packageName) {

		SharedPreferences preferences = context.getSharedPreferences(LOCATION_EXTRA, 0);
		Editor editor = preferences.edit();
		if (recorder == null) {
			editor.putString(packageName, "");
			NeoLog.i("saveLocalRecoderInfo null");
		} else {
			String saveString = recorder.buildToSp();
			NeoLog.i("saveLocalRecoderInfo =" + saveString);
			editor.putString(packageName, saveString);
		}
		editor.apply();
	}

	/**
	 * Reuses any stored record, so alias and topic fields survive re-registration. It overwrites
	 * the ids and key, records the caller's own package name (not extraKey), and stamps the
	 * register time from the wall clock.
	 */
	public static void registerApp(Context context, String appId, String regId, String appKey, String extraKey) {

		LocalRecoder record = getLocalRecoder(context, extraKey);
		if (record == null) {
			record = new LocalRecoder();
		}
		record.setAppId(appId);
		record.setPackageName(context.getPackageName());
		record.setRegId(regId);
		record.setAppKey(appKey);
		record.setRegisterTime(System.currentTimeMillis());
		saveLocalRecoderInfo(context, record, extraKey);
	}

	/**
	 * Blanks the entry instead of removing it. Later alias and topic calls then find no record and
	 * do nothing. commit() blocks until the write finishes.
	 */
	public static void unregisterPush(Context context, String extraKey) {
		SharedPreferences preferences = context.getSharedPreferences(LOCATION_EXTRA, 0);
		Editor editor = preferences.edit();
		editor.putString(extraKey, "");
		editor.commit();
	}

	/**
	 * Does nothing unless a record exists, that is, unless registerApp has run for this key. A
	 * current-time stamp is positive, so getLastAlias will return this alias.
	 */
	public static void setAlias(Context context, String alias, String extraKey) {

		LocalRecoder record = getLocalRecoder(context, extraKey);

		if (record != null) {
			record.setAliasSetTime(System.currentTimeMillis());
			record.setAlias(alias);
			saveLocalRecoderInfo(context, record, extraKey);
		}

	}

	/**
	 * A set time of -1 makes getLastAlias, which requires a value above 0, return null.
	 */
	public static void unsetAlias(Context context, String extraKey) {

		LocalRecoder record = getLocalRecoder(context, extraKey);
		if (record != null) {
			record.setAliasSetTime(-1);
			record.setAlias(null);
			saveLocalRecoderInfo(context, record, extraKey);
		}

	}

	/**
	 * Same pattern as setAlias. The positive stamp is what lets getLastTopic return the list.
	 */
	public static void setTopic(Context context, List<String> topics, String extraKey) {
		LocalRecoder record = getLocalRecoder(context, extraKey);
		if (record != null) {
			record.setTopicSetTime(System.currentTimeMillis());
			record.setTopics(topics);
			saveLocalRecoderInfo(context, record, extraKey);
		}

	}

	/**
	 * Sets the time to -1 and the list to null, so getLastTopic returns null afterwards.
	 */
	public static void unsetTopic(Context context, List<String> topics, String extraKey) {
		LocalRecoder record = getLocalRecoder(context, extraKey);
		if (record != null) {
			record.setTopicSetTime(-1);
			record.setTopics(null);
			saveLocalRecoderInfo(context, record, extraKey);
		}

	}

	/**
	 * Writes -1 as the last topic fetch time, so topicGetTime reports -1 until something stores a
	 * real time.
	 */
	public static void getTopics(Context context, String extraKey) {
		LocalRecoder record = getLocalRecoder(context, extraKey);
		if (record != null) {
			record.setLastTopicGetTime(-1);
			saveLocalRecoderInfo(context, record, extraKey);
		}

	}

	/**
	 * @param context
	 *            上下文
	 * @return 返回设置alias的时间
	 */
	public static long aliasSetTime(Context context, String extraKey) {
		// -1 covers both a missing record and an alias cleared by unsetAlias, because both give
		// the same value.
		LocalRecoder localRecoder = getLocalRecoder(context, extraKey);
		if (localRecoder == null) {
			return -1;
		} else {
			return localRecoder.getAliasSetTime();
		}
	}

	/**
	 * @param context
	 * @return 返回订阅topic的时间
	 */
	public static long topicSubscribeTime(Context context, String extraKey) {
		LocalRecoder localRecoder = getLocalRecoder(context, extraKey);
		if (localRecoder == null) {
			return -1;
		} else {
			return localRecoder.getTopicSetTime();
		}
	}

	/**
	 * @param context
	 * @return 返回从服务器上获取topic的时间
	 */
	public static long topicGetTime(Context context, String extraKey) {
		LocalRecoder localRecoder = getLocalRecoder(context, extraKey);
		if (localRecoder == null) {
			return -1;
		} else {
			return localRecoder.getLastTopicGetTime();
		}
	}

	/**
	 * @param context
	 * @return 返回 应用被注册的时间
	 */
	public static long appRegisterTime(Context context, String extraKey) {
		LocalRecoder localRecoder = getLocalRecoder(context, extraKey);
		if (localRecoder == null) {
			return -1;
		} else {
			return localRecoder.getRegisterTime();
		}
	}

	/**
	 * Looks up the record under the third argument and returns its register time, the same value
	 * that appRegisterTime returns.
	 */
	public static long getLastRegRequestTime(Context context, String packageName, String packageName1) {

		LocalRecoder localRecoder = getLocalRecoder(context, packageName1);
		if (localRecoder == null) {
			return -1;
		} else {
			return localRecoder.getRegisterTime();
		}

	}

	/**
	 * Only a positive set time counts, so a missing record and the -1 written by unsetAlias both
	 * give null.
	 */
	public static String getLastAlias(Context context, String packageName) {

		LocalRecoder localRecoder = getLocalRecoder(context, packageName);
		if (localRecoder != null && localRecoder.getAliasSetTime() > 0) {
			return localRecoder.getAlias();

		} else {
			return null;
		}

	}

	/**
	 * Uses the same positive-time rule as getLastAlias, here with the topic set time.
	 */
	public static List<String> getLastTopic(Context context, String packageName) {

		LocalRecoder localRecoder = getLocalRecoder(context, packageName);
		if (localRecoder != null && localRecoder.getTopicSetTime() > 0) {
			return localRecoder.getTopics();

		} else {
			return null;
		}

	}

	/**
	 * This and the next two getters return null only when no record is stored; otherwise the field
	 * comes straight from the record.
	 */
	public static String getAppId(Context context, String packageName) {

		LocalRecoder localRecoder = getLocalRecoder(context, packageName);
		if (localRecoder != null) {
			return localRecoder.getAppId();

		} else {
			return null;
		}

	}

	public static String getAppKey(Context context, String packageName) {

		LocalRecoder localRecoder = getLocalRecoder(context, packageName);
		if (localRecoder != null) {
			return localRecoder.getAppKey();

		} else {
			return null;
		}

	}

	public static String getRegId(Context context, String packageName) {

		LocalRecoder localRecoder = getLocalRecoder(context, packageName);
		if (localRecoder != null) {
			return localRecoder.getRegId();

		} else {
			return null;
		}

	}

	/**
	 * Stores the ticket with "yes" or "no" depending on BuildConfig.isDebug(), so isDebugTicket
	 * can tell which kind of build saved it. Mode 4 is Context.MODE_MULTI_PROCESS.
	 */
	public static void saveTicket(Context context, String ticket) {
		SharedPreferences preferences = context.getSharedPreferences(KEY_TICKET_SAVED, 4);
		Editor editor = preferences.edit();
		editor.putString(KEY_TICKET_CONTENT, ticket);
		if (BuildConfig.isDebug()) {
			editor.putString(KEY_TICKET_DEBUG, "yes");
			NeoLog.i("pushdev", "save ticket debug yes");
		} else {
			editor.putString(KEY_TICKET_DEBUG, "no");
			NeoLog.i("pushdev", "save ticket debug no");
		}
		editor.commit();

	}

	/**
	 * Returns "" when no ticket was ever saved and also after clearTicket.
	 */
	public static String getTicket(Context context) {

		AppUtil.addWhiteList();
		SharedPreferences preferences = context.getSharedPreferences(KEY_TICKET_SAVED, 4);
		String ticket = preferences.getString(KEY_TICKET_CONTENT, "");
		AppUtil.resumeWhiteList();
		return ticket;

	}

	/**
	 * Returns "yes" or "no" as written by saveTicket or saveTicketIsDebug, or "" if neither has
	 * run.
	 */
	public static String isDebugTicket(Context context) {

		AppUtil.addWhiteList();
		SharedPreferences preferences = context.getSharedPreferences(KEY_TICKET_SAVED, 4);
		String debugString = preferences.getString(KEY_TICKET_DEBUG, "");
		AppUtil.resumeWhiteList();
		return debugString;

	}

	/**
	 * Rewrites only the debug flag and keeps the ticket. It returns commit()'s result, which is
	 * false if the write fails.
	 */
	public static boolean saveTicketIsDebug(Context context) {
		AppUtil.addWhiteList();
		SharedPreferences preferences = context.getSharedPreferences(KEY_TICKET_SAVED, 4);
		Editor editor = preferences.edit();
		if (BuildConfig.isDebug()) {
			editor.putString(KEY_TICKET_DEBUG, "yes");
			NeoLog.i("pushdev", "save ticket debug yes");
		} else {
			editor.putString(KEY_TICKET_DEBUG, "no");
			NeoLog.i("pushdev", "save ticket debug no");
		}
		boolean result = editor.commit();
		AppUtil.resumeWhiteList();
		return result;
	}

	public static void saveTicketTime(Context context, long time) {

		SharedPreferences preferences = context.getSharedPreferences(KEY_TICKET_SAVED, 4);
		Editor editor = preferences.edit();
		editor.putLong(KEY_TICKET_TIME, time);
		editor.commit();

	}

	/**
	 * Returns 0 when no time is saved, the same value clearTicket writes.
	 */
	public static long getTicketTime(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(KEY_TICKET_SAVED, 4);
		return preferences.getLong(KEY_TICKET_TIME, 0);
	}

	/**
	 * Resets the content and time but leaves the debug flag.
	 */
	public static void clearTicket(Context context) {

		SharedPreferences preferences = context.getSharedPreferences(KEY_TICKET_SAVED, 4);
		Editor editor = preferences.edit();
		editor.putString(KEY_TICKET_CONTENT, "");
		editor.putLong(KEY_TICKET_TIME, 0);
		editor.apply();
	}
}
