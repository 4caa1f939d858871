/*
 * Stores push messages, per-package deep-link records, shown-notification records and per-user
 * switch values in four SQLite tables ("messages", "msg_dpl", "msg_notify", "msg_switch") reached
 * through DatabaseHelper. Every public method either converts model objects to ContentValues, or
 * opens the database, runs one query or change, and closes it in the same call. All synchronized
 * methods lock on the MessageDbHelper class, so they run one at a time, and a nested call such as
 * cacheNewMessage calling ifMessageExits re-enters the same lock. The cache methods prune expired
 * rows of their table before inserting, and the read methods for clicks and pass-through flip row
 * flags after reading, so repeated reads see fewer rows.
 */
package cn.dradaria.neopush.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.BaseColumns;

import cn.dradaria.neopush.commons.AppUtil;
import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.protocol.model.message.MessageContent;
import cn.dradaria.neopush.protocol.model.message.MsgDplContent;
import cn.dradaria.neopush.protocol.model.message.MsgNotifyContent;

import java.util.ArrayList;
import java.util.List;

public class MessageDbHelper {

	/**
	 * Column names of the "messages" table; BaseColumns adds the _ID column that
	 * DEFAULT_SORT_ORDER refers to.
	 */
	public static class MessageColumns implements BaseColumns {

		public static final String CONTENT = "content";

		public static final String DESCRIPTION = "description";

		/**
		 * Server-side identifier; cacheNewMessage skips any message whose id already has a row,
		 * and the flag updates select rows by it.
		 */
		public static final String MESSAGE_ID = "message_id";

		public static final String TITLE = "title";

		public static final String NOTIFY_ID = "notify_id";
		
		public static final String NOTIFY_TYPE = "notify_type";

		/**
		 * Sub type 1 marks a pass-through message: toContentValues sets its flags differently,
		 * getClickedMessage excludes it and getPassThroughMessages selects only it.
		 */
		public static final String MESSAGE_SUB_TYPE = "message_sub_type";

		public static final String PACKAGE_NAME = "package_name";

		/**
		 * Either -1 or a value from AppUtil.generateActualNotifyId, depending on the notify type
		 * bits in toContentValues; getLastNotifyTime looks rows up by it.
		 */
		public static final String ACTUAL_NOTIFY_ID = "actual_notify_id";
		
		public static final String SHOW_TIME = "show_time";
		
		/**
		 * Compared against the current time in seconds (currentTimeMillis / 1000) in
		 * getPassThroughMessages.
		 */
		public static final String OVERDATETIME = "overdate_time";

		/**
		 * HAS_CLICKED, HAS_NOTIFIED and HAS_PASSTHROUGHED hold 0 or 1; the read methods select
		 * rows where the flag is 0 and then set it to 1.
		 */
		public static final String HAS_CLICKED = "has_clicked";
		
		public static final String HAS_NOTIFIED = "has_notified";
		
		public static final String HAS_PASSTHROUGHED = "has_passthroughed";

		/**
		 * Written as 0 on every insert and set to 1 only by updateMessageFlag;
		 * getNotNotifyMessages can filter on it.
		 */
		public static final String SPEC_MSG = "spec_msg";
		
		public static final String EXTRA = "extra";
		
		/**
		 * Milliseconds from System.currentTimeMillis at insert; used for newest-first ordering and
		 * for the 14-day pruning.
		 */
		public static final String INSERT_TIME = "insert_time";

		public static final String DEFAULT_SORT_ORDER = "_id DESC";
	}
	
	/**
	 * Column names of the "msg_switch" table, holding one integer switch value per user id.
	 */
	public static class MsgSwtColumns implements BaseColumns {
		
		public static final String USER_ID = "user_id";
		
		public static final String SWITCH = "switch";		
		
		public static final String DEFAULT_SORT_ORDER = "_id DESC";
	}

	/**
	 * Column names of the "msg_dpl" table; cacheNewMsgDpl keeps at most one row per package name
	 * by updating instead of inserting.
	 */
	public static class MsgDplColumns implements BaseColumns {

		public static final String MESSAGE_ID = "message_id";

		public static final String PACKAGE_NAME = "package_name";

		public static final String DEEPLINK = "dpl";

		public static final String START_TIME = "st";

		/**
		 * END_TIME is compared against currentTimeMillis in removeOutDateMsgDpl, so rows with an
		 * end before now are deleted on the next insert.
		 */
		public static final String END_TIME = "et";

		public static final String JSON = "json";

		public static final String SKIP_TYPE = "skiptype";

		public static final String DEFAULT_SORT_ORDER = "_id DESC";
	}
	
	/**
	 * Column names of the "msg_notify" table, recording each shown notification with its time and
	 * day.
	 */
	public static class MsgNotifyColumns implements BaseColumns {

		public static final String PACKAGE = "package";

		public static final String NOTIFYID = "notify_id";

		public static final String SHOW_TIME = "show_time";

		/**
		 * Holds the AppUtil.toDay value of SHOW_TIME; pruning and getMsgNotify match on it.
		 */
		public static final String SHOW_DAY = "show_day";

		public static final String SERVER_NOTIFYID = "server_notify_id";

		public static final String DEFAULT_SORT_ORDER = "_id DESC";
	}

	/**
	 * Returns true only when a row was inserted; a null message or a message id that already has a
	 * row gives false and writes nothing.
	 */
	public synchronized static boolean cacheNewMessage(Context context,
			MessageContent messageContent) {
		if (messageContent != null
				&& !ifMessageExits(context, messageContent.messageId)) {
			NeoLog.i("MessageDbHelper cacheNewMessage not exits");
			SQLiteDatabase db = DatabaseHelper.getInstance(context)
					.openDatabase();
			// Pruning uses the same open handle before the insert, so each new message also drops
			// rows older than 14 days.
			removeOutDateMessage(db);
			db.insert("messages",
					null, toContentValues(messageContent));
			DatabaseHelper.getInstance(context).closeDatabase();
			return true;
		} else {
			NeoLog.i("MessageDbHelper cacheNewMessage exits");
			return false;
		}
	}

	/**
	 * Returns true when the message id was new, whether it led to an insert or an update; null
	 * input, a known message id or any exception gives false.
	 */
	public synchronized static boolean cacheNewMsgDpl(Context context,
			MsgDplContent msgDplContent) {
		try{
		NeoLog.i("MessageDbHelper cacheNewMsgDpl msgDplContent");
		if (msgDplContent != null) {
			NeoLog.i("MessageDbHelper cacheNewMsgDpl msgDplContent:"+msgDplContent.toString());
			String pkg = msgDplContent.packageName;
			// The duplicate check goes by message id, while the insert-or-update choice below goes
			// by package name, so a new id for a package that already has a row overwrites that
			// row.
			if (!ifMsgDplExits(context, msgDplContent.messageId)) {
				// This lookup runs before removeOutDateMsgDpl, so an expired row for the same
				// package is updated in place rather than pruned and reinserted.
				MsgDplContent content = getMsgDpl(context, pkg);
				if (content == null) {
					NeoLog.i("MessageDbHelper cacheNewMessage not exits");
					SQLiteDatabase db = DatabaseHelper.getInstance(context)
							.openDatabase();
					removeOutDateMsgDpl(db);
					db.insert("msg_dpl",
							null, dplToContentValues(msgDplContent));
					DatabaseHelper.getInstance(context).closeDatabase();
				} else {
					NeoLog.i("MessageDbHelper cacheNewMessage exits update");
					updateMsgDplByPkg(context, msgDplContent);
				} 
				return true;
			} 
		} 
		}catch (Exception e) {
			e.printStackTrace();
		}
		NeoLog.i("MessageDbHelper cacheNewMessage exits");
		return false;
	}
	
	/**
	 * Always inserts a new row, with no duplicate check; returns false only if an exception is
	 * thrown.
	 */
	public synchronized static boolean cacheNewNotify(Context context,
			long time, String pkg, int notifyId, int serverId) {
		try {
			NeoLog.i("MessageDbHelper cacheNewNotify not exits");
			SQLiteDatabase db = DatabaseHelper.getInstance(context)
					.openDatabase();
			// Rows whose SHOW_DAY is before today's toDay value are removed first, so the table
			// only keeps the current day onward.
			removeOutDateNotify(db);
			// The day is derived from the given time, not the current clock, so a time from a past
			// day stores a row that the next prune removes.
			long day = AppUtil.toDay(time);
			db.insert("msg_notify", null,
					toContentValuesNotify(time, pkg, notifyId, day, serverId));
			NeoLog.i("MessageDbHelper cacheNewNotify:" + notifyId
					+ ",serverNotifyId:" + serverId + ",day:" + day
					+ ",packageName:" + pkg);
			DatabaseHelper.getInstance(context).closeDatabase();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Returns true only when a new row is inserted; updating an existing user's value, or an
	 * exception, returns false.
	 */
	public synchronized static boolean cacheNewSwitch(Context context,int value,String uId) {
		try {
			// getSwitchByUId uses -1 both for a missing row and for a failed query, so a stored
			// switch value of -1 also takes the insert path.
			if (getSwitchByUId(context, uId) == -1) {
				NeoLog.i("MessageDbHelper cacheNewSwitch not exits");
				SQLiteDatabase db = DatabaseHelper.getInstance(context)
						.openDatabase();
				db.insert("msg_switch", null,
						toContentValuesSwitch(uId, value));
				DatabaseHelper.getInstance(context).closeDatabase();
				return true;
			} else {
				updateSwitch(context, uId, value);
				NeoLog.i("MessageDbHelper cacheNewSwitch exits");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Marks every row with the given message id as clicked; called by getClickedMessage after its
	 * cursor and database are closed.
	 */
	private synchronized static void clickNotifyMessage(Context context,
			long messageId) {
		ContentValues cv = new ContentValues();
		cv.put(MessageColumns.HAS_CLICKED, 1);
		SQLiteDatabase db = DatabaseHelper.getInstance(context)
				.openDatabase();
		db.update("messages", cv, MessageColumns.MESSAGE_ID
				+ "=" + messageId, null);
		DatabaseHelper.getInstance(context).closeDatabase();
	}


	/**
	 * Maps all seven deep-link fields, including message id, so updateMsgDplByPkg overwrites the
	 * row's message id as well.
	 */
	public static ContentValues dplToContentValues(MsgDplContent content) {
		ContentValues values = new ContentValues();
		values.put(MsgDplColumns.MESSAGE_ID, content.messageId);
		values.put(MsgDplColumns.PACKAGE_NAME, content.packageName);
		values.put(MsgDplColumns.DEEPLINK, content.deeplink);
		values.put(MsgDplColumns.START_TIME, content.st);
		values.put(MsgDplColumns.END_TIME, content.et);
		values.put(MsgDplColumns.JSON, content.json);
		values.put(MsgDplColumns.SKIP_TYPE, content.skiptype);
		return values;
	}

	/**
	 * Returns a Bundle for the newest unclicked, non-pass-through message with id aid for the
	 * package, or null when none matches, and marks that message clicked so a second call returns
	 * null.
	 */
	public synchronized static Bundle getClickedMessage(Context context,
			String packagename, long aid) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context)
				.openDatabase();
		Cursor cursor = null;
		long messageId = -1;
		Bundle bundle = null;
		try {
			// The package name is bound as a parameter, while the numeric id and sub type are
			// concatenated into the clause.
			String where = MessageColumns.HAS_CLICKED + " = 0"
					+ " and " + MessageColumns.MESSAGE_SUB_TYPE + " <> "
					+ 1 + " and "
					+ MessageColumns.MESSAGE_ID + " = " + aid
					+ " and " + MessageColumns.PACKAGE_NAME + " = ?";
			// Each Bundle key matches the column name, except "message_type" for the sub type and
			// the fixed "message_num" count.
			NeoLog.i("zpy", "getClickedMessage == " + where);
			cursor = db.query("messages", null, where,
					new String[] { String.valueOf(packagename) }, null, null,
					MessageColumns.INSERT_TIME + " DESC");
			// Only the first row is read; with the descending INSERT_TIME order that is the most
			// recently inserted duplicate.
			if (cursor != null && cursor.moveToFirst()) {
				NeoLog.i("zpy", "getClickedMessage cursor count== " + cursor.getCount());
				bundle = new Bundle();
				String packageName = cursor.getString(cursor
						.getColumnIndex(MessageColumns.PACKAGE_NAME));
				bundle.putString(MessageColumns.PACKAGE_NAME, packageName);
				String content = cursor.getString(cursor
						.getColumnIndex(MessageColumns.CONTENT));
				bundle.putString(MessageColumns.CONTENT, content);
				String description = cursor
						.getString(cursor
								.getColumnIndex(MessageColumns.DESCRIPTION));
				bundle.putString(MessageColumns.DESCRIPTION, description);
				messageId = cursor.getLong(cursor
						.getColumnIndex(MessageColumns.MESSAGE_ID));
				bundle.putLong(MessageColumns.MESSAGE_ID, messageId);
				// Always 1, because this method returns a single message.
				int totalNum = 1;
				bundle.putInt("message_num", totalNum);
				int insertId = cursor.getInt(cursor
						.getColumnIndex(MessageColumns.NOTIFY_TYPE));
				bundle.putInt(MessageColumns.NOTIFY_TYPE, insertId);
				int notifyId = cursor.getInt(cursor
						.getColumnIndex(MessageColumns.NOTIFY_ID));
				bundle.putInt(MessageColumns.NOTIFY_ID, notifyId);
				int msgType = cursor.getInt(cursor
						.getColumnIndex(MessageColumns.MESSAGE_SUB_TYPE));
				bundle.putInt("message_type", msgType);
				String title = cursor.getString(cursor
						.getColumnIndex(MessageColumns.TITLE));
				bundle.putString(MessageColumns.TITLE, title);
				String extra = cursor.getString(cursor
						.getColumnIndex(MessageColumns.EXTRA));  
				bundle.putString(MessageColumns.EXTRA, extra);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			DatabaseHelper.getInstance(context).closeDatabase();
		}
		// messageId stays -1 when no row was found, so the click flag is only set for a matched
		// row with a positive id; the update runs after the read's database handle was closed.
		if (messageId > 0) {
			clickNotifyMessage(context, aid);
		}
		return bundle;
	}

	/**
	 * Returns the INSERT_TIME (not SHOW_TIME) of the newest row with this actual notify id, or -1
	 * when none exists; passing -1 matches every message whose notify type got no actual id.
	 */
	public synchronized static long getLastNotifyTime(Context context,
			long actualNotifyId) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context)
				.openDatabase();
		Cursor cursor = null;
		try {
			cursor = db.query("messages", null,
					MessageColumns.ACTUAL_NOTIFY_ID + "=" + actualNotifyId,
					null, null, null, MessageColumns.INSERT_TIME + " DESC");
			if (cursor != null && cursor.moveToFirst()) {
				long showtime = cursor.getLong(cursor
						.getColumnIndex(MessageColumns.INSERT_TIME));
				return showtime;
			}
			return -1;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			DatabaseHelper.getInstance(context).closeDatabase();
		}

	}
	
	/**
	 * Returns the first row stored for the package, or null when none exists or the query throws;
	 * cursor and database are closed in finally on every path.
	 */
	public synchronized static MsgDplContent getMsgDpl(Context context,
			String packagename) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context)
				.openDatabase();
		Cursor cursor = null;
		MsgDplContent content = null;
		try {
			String where = MsgDplColumns.PACKAGE_NAME + " = ?";
			NeoLog.i("MessageDbHelper", "getMsgDpl == " + where.trim());
			cursor = db.query("msg_dpl", null, where.trim(),
					new String[] { String.valueOf(packagename) },
					null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				NeoLog.i("MessageDbHelper",
						"getMsgDpl cursor count== " + cursor.getCount());
				content = new MsgDplContent();
				content.packageName = cursor.getString(cursor
						.getColumnIndex(MsgDplColumns.PACKAGE_NAME));
				content.deeplink = cursor.getString(cursor
						.getColumnIndex(MsgDplColumns.DEEPLINK));
				content.messageId = cursor.getLong(cursor
						.getColumnIndex(MsgDplColumns.MESSAGE_ID));
				content.st = cursor.getLong(cursor
						.getColumnIndex(MsgDplColumns.START_TIME));
				content.et = cursor.getLong(cursor
						.getColumnIndex(MsgDplColumns.END_TIME));
				content.json = cursor.getString(cursor
						.getColumnIndex(MsgDplColumns.JSON));
				content.skiptype = cursor.getInt(cursor
						.getColumnIndex(MsgDplColumns.SKIP_TYPE));
				NeoLog.i("MessageDbHelper getMsgDpl data:" + content.toString());
			}
			return content;
		} catch (Exception e) {
			e.printStackTrace();
			return content;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			DatabaseHelper.getInstance(context).closeDatabase();
		}
	}

	/**
	 * Looks for a notification of the package with this server id shown within the two hours
	 * before time and on the same toDay day; returns null when none matches or on error.
	 */
	public synchronized static MsgNotifyContent getMsgNotify(Context context, long time,
			String pkg, int serverNotifyId) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context)
				.openDatabase();
		Cursor cursor = null;
		MsgNotifyContent content = null;
		try {
			// Two hours in milliseconds is 7,200,000, so for time = 10,000,000 the clause requires
			// SHOW_TIME > 2,800,000.
			long curtime = time - ((60 * 60) * 1000 * 2);
			long day = AppUtil.toDay(time);
			NeoLog.i("MessageDbHelper", "getMsgNotify day: " + day
					+ ",time:" + curtime);
			// Only the package is a bound parameter; the time, server id and day are written into
			// the clause as numbers.
			String where = MsgNotifyColumns.PACKAGE + " = ?"
					+ "  and " 
							+ MsgNotifyColumns.SHOW_TIME + " > " + curtime
							+ "  and " + MsgNotifyColumns.SERVER_NOTIFYID + " = " + serverNotifyId 
							+ "  and " + MsgNotifyColumns.SHOW_DAY + " = " + day;
			NeoLog.i("MessageDbHelper", "getMsgNotify == " + where.trim());
			cursor = db.query("msg_notify", null, where.trim(),
					new String[] { String.valueOf(pkg) },
					null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				NeoLog.i("MessageDbHelper",
						"getMsgDpl cursor count== " + cursor.getCount());
				content = new MsgNotifyContent();
				content.packageName = cursor.getString(cursor
						.getColumnIndex(MsgNotifyColumns.PACKAGE));
				content.id = cursor.getInt(cursor
						.getColumnIndex(MsgNotifyColumns._ID));
				content.notifyId = cursor.getInt(cursor
						.getColumnIndex(MsgNotifyColumns.NOTIFYID));
				content.showTime = cursor.getLong(cursor
						.getColumnIndex(MsgNotifyColumns.SHOW_TIME));
				content.showDay = cursor.getLong(cursor
						.getColumnIndex(MsgNotifyColumns.SHOW_DAY));
				content.serverNotifyId = cursor.getInt(cursor
						.getColumnIndex(MsgNotifyColumns.SERVER_NOTIFYID));
				NeoLog.i("MessageDbHelper getMsgNotify data:" + content.toString());
			}

			return content;
		} catch (Exception e) {
			e.printStackTrace();
			return content;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			DatabaseHelper.getInstance(context).closeDatabase();
		}
	}

	/**
	 * Collects every message not yet notified or not yet passed through, newest first, into one
	 * parent Bundle; returns null when no row matches, and changes no flags.
	 */
	public synchronized static Bundle getNotNotifyMessages(Context context,boolean bContainSpecMsg) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context)
				.openDatabase();
		Cursor cursor = null;
		List<Long> ids = new ArrayList<Long>();
		Bundle parentBundle = null;
		try {
			String where = MessageColumns.HAS_NOTIFIED + " = 0"
					+ " or " + MessageColumns.HAS_PASSTHROUGHED + " = 0";

			// The parentheses keep the OR together, so with bContainSpecMsg false the SPEC_MSG = 0
			// test applies to both branches.
			if (!bContainSpecMsg) {
				where = "( " + where + " ) and " + MessageColumns.SPEC_MSG + " = 0";
			}
			cursor = db.query("messages", null, where, null, null, null,
					MessageColumns.INSERT_TIME + " DESC");
			int childId = 0;
			if (cursor != null && cursor.moveToFirst()) {
				parentBundle = new Bundle();
				do {
					Bundle bundle = new Bundle();
					String packageName = cursor.getString(cursor
							.getColumnIndex(MessageColumns.PACKAGE_NAME));
					bundle.putString(MessageColumns.PACKAGE_NAME, packageName);
					String content = cursor.getString(cursor
							.getColumnIndex(MessageColumns.CONTENT));
					bundle.putString(MessageColumns.CONTENT, content);
					String description = cursor
							.getString(cursor
									.getColumnIndex(MessageColumns.DESCRIPTION));
					bundle.putString(MessageColumns.DESCRIPTION, description);
					long messageId = cursor.getLong(cursor
							.getColumnIndex(MessageColumns.MESSAGE_ID));
					ids.add(messageId);
					bundle.putLong(MessageColumns.MESSAGE_ID, messageId);
					int insertId = cursor.getInt(cursor
							.getColumnIndex(MessageColumns.NOTIFY_TYPE));
					bundle.putInt(MessageColumns.NOTIFY_TYPE, insertId);
					int notifyId = cursor.getInt(cursor
							.getColumnIndex(MessageColumns.NOTIFY_ID));
					bundle.putInt(MessageColumns.NOTIFY_ID, notifyId);
					int msgType = cursor.getInt(cursor
							.getColumnIndex(MessageColumns.MESSAGE_SUB_TYPE));
					bundle.putInt("message_type", msgType);
					String title = cursor.getString(cursor
							.getColumnIndex(MessageColumns.TITLE));
					bundle.putString(MessageColumns.TITLE, title);
					long notifyTime = cursor.getLong(cursor
							.getColumnIndex(MessageColumns.SHOW_TIME));
					bundle.putLong("notify_time", notifyTime);
					long overdatetime = cursor.getLong(cursor
							.getColumnIndex(MessageColumns.OVERDATETIME));
					bundle.putLong(MessageColumns.OVERDATETIME, overdatetime);
					String extra = cursor.getString(cursor
							.getColumnIndex(MessageColumns.EXTRA));
					bundle.putString(MessageColumns.EXTRA, extra);
					// Child keys count up from 1 in cursor order: "message_1" is the newest row,
					// "message_2" the next, and so on.
					parentBundle.putBundle("message_" + (++childId), bundle);
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			DatabaseHelper.getInstance(context).closeDatabase();
		}
		if (parentBundle != null) {
			NeoLog.i("MessageDbHelper parentBundle=" + parentBundle.toString());
		}
		return parentBundle;
	}

	/**
	 * Returns the pass-through messages (sub type 1) of the package that have not been delivered
	 * and whose OVERDATETIME has not passed, then marks all of them passed through so they are
	 * returned only once.
	 */
	public synchronized static Bundle getPassThroughMessages(Context context,
			String packagename) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context)
				.openDatabase();
		Cursor cursor = null;
		List<Long> messageIds = new ArrayList<Long>();
		Bundle parentBundle = null;
		try {
			// OVERDATETIME is compared with the current time in seconds; a row with 1,000 still
			// matches at currentTimeMillis 1,000,999 but not at 1,001,000.
			String where = MessageColumns.HAS_PASSTHROUGHED + " = 0"
					+ " and " + MessageColumns.MESSAGE_SUB_TYPE + " = "
					+ 1 + " and "
					+ MessageColumns.PACKAGE_NAME + " = ?" 
					+ " and " + MessageColumns.OVERDATETIME + " >= " + System.currentTimeMillis()/1000;
			NeoLog.i("zpy", "getPassThroughMessages == " + where);
			cursor = db.query("messages", null, where,
					new String[] { String.valueOf(packagename) }, null, null,
					MessageColumns.INSERT_TIME + " DESC");
			int childId = 0;
			if (cursor != null && cursor.moveToFirst()) {
				NeoLog.i("zpy", "getPassThroughMessages cursor count== " + cursor.getCount());
				parentBundle = new Bundle();
				do {
					Bundle bundle = new Bundle();
					String packageName = cursor.getString(cursor
							.getColumnIndex(MessageColumns.PACKAGE_NAME));
					bundle.putString(MessageColumns.PACKAGE_NAME, packageName);
					String content = cursor.getString(cursor
							.getColumnIndex(MessageColumns.CONTENT));
					bundle.putString(MessageColumns.CONTENT, content);
					String description = cursor
							.getString(cursor
									.getColumnIndex(MessageColumns.DESCRIPTION));
					bundle.putString(MessageColumns.DESCRIPTION, description);
					long messageId = cursor.getLong(cursor
							.getColumnIndex(MessageColumns.MESSAGE_ID));
					messageIds.add(messageId);
					bundle.putLong(MessageColumns.MESSAGE_ID, messageId);
					int insertId = cursor.getInt(cursor
							.getColumnIndex(MessageColumns.NOTIFY_TYPE));
					bundle.putInt(MessageColumns.NOTIFY_TYPE, insertId);
					int notifyId = cursor.getInt(cursor
							.getColumnIndex(MessageColumns.NOTIFY_ID));
					bundle.putInt(MessageColumns.NOTIFY_ID, notifyId);
					int msgType = cursor.getInt(cursor
							.getColumnIndex(MessageColumns.MESSAGE_SUB_TYPE));
					bundle.putInt("message_type", msgType);
					String title = cursor.getString(cursor
							.getColumnIndex(MessageColumns.TITLE));
					bundle.putString(MessageColumns.TITLE, title);
					String extra = cursor.getString(cursor
							.getColumnIndex(MessageColumns.EXTRA));
					bundle.putString(MessageColumns.EXTRA, extra);
					parentBundle.putBundle("message_" + (++childId), bundle);
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			DatabaseHelper.getInstance(context).closeDatabase();
		}
		// Runs after the read has closed its cursor and database; with no matching rows the list
		// is empty and nothing is updated.
		passthroughMessage(context, messageIds);
		if (parentBundle != null) {
			NeoLog.i("MessageDbHelper parentBundle=" + parentBundle.toString());
		}
		return parentBundle;
	}
	
	/**
	 * Returns the stored switch value for the user id, or -1 when there is no row or the query
	 * throws.
	 */
	public synchronized static int getSwitchByUId(Context context,String uId) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context)
				.openDatabase();
		Cursor cursor = null;
		try {
			cursor = db.query("msg_switch", null,
					MsgSwtColumns.USER_ID + "=?",
					new String[] { String.valueOf(uId) }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				int switchValue = cursor.getInt(cursor
						.getColumnIndex(MsgSwtColumns.SWITCH));
				return switchValue;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally {
			if (cursor != null) {
				cursor.close();
			}
			DatabaseHelper.getInstance(context).closeDatabase();
		}
		return -1;
	}

	/**
	 * Counts rows with this message id in "messages"; true for one or more.
	 */
	public synchronized static boolean ifMessageExits(Context context, long messageId) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context)
				.openDatabase();
		Cursor cursor = null;
		try {
			cursor = db.query("messages", null,
					MessageColumns.MESSAGE_ID + "=" + messageId, null, null, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				return true;
			}
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			DatabaseHelper.getInstance(context).closeDatabase();
		}
	}

	/**
	 * Same check as ifMessageExits, against the "msg_dpl" table.
	 */
	public synchronized static boolean ifMsgDplExits(Context context,
			long messageId) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context)
				.openDatabase();
		Cursor cursor = null;
		try {
			cursor = db.query("msg_dpl", null, MsgDplColumns.MESSAGE_ID
					+ "=" + messageId, null, null, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				return true;
			}
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			DatabaseHelper.getInstance(context).closeDatabase();
		}
	}

	/**
	 * Sets HAS_NOTIFIED to 1 on every row with this message id; a missing id updates nothing.
	 */
	public synchronized static void notifyMessage(Context context, long messageId) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(MessageColumns.HAS_NOTIFIED, 1);
		SQLiteDatabase db = DatabaseHelper.getInstance(context)
				.openDatabase();
		db.update("messages", contentValues, MessageColumns.MESSAGE_ID + "="
				+ messageId, null);
		DatabaseHelper.getInstance(context).closeDatabase();
	}

	/**
	 * Sets HAS_PASSTHROUGHED to 1 for all given ids in one update; a null or empty list does
	 * nothing.
	 */
	private synchronized static void passthroughMessage(Context context, List<Long> messageId) {
		if (messageId != null && messageId.size() > 0) {
			StringBuffer sbf = new StringBuffer();
			// The last id is appended without a trailing comma, so [5, 9, 12] becomes "message_id
			// in (5,9,12)".
			for (int i = 0; i < messageId.size(); i++) {
				if (i == messageId.size() - 1) {
					sbf.append(messageId.get(i));
				} else {
					sbf.append(messageId.get(i) + ",");
				}
			}
			String message = MessageColumns.MESSAGE_ID + " in (" + sbf.toString() + ")";
			NeoLog.i("zpy", "passthroughMessage where=" + message);
			ContentValues contentValues = new ContentValues();
			contentValues.put(MessageColumns.HAS_PASSTHROUGHED, 1);

			SQLiteDatabase db = DatabaseHelper.getInstance(context).openDatabase();
			db.update("messages", contentValues, message, null);
			DatabaseHelper.getInstance(context).closeDatabase();
		}
	}

	/**
	 * Deletes every row of "messages"; a null context does nothing.
	 */
	public synchronized static void removeAllMessage(Context context) {
		if (context != null) {
			SQLiteDatabase db = DatabaseHelper.getInstance(context).openDatabase();
			db.delete("messages", null, null);
			DatabaseHelper.getInstance(context).closeDatabase();
		}
	}

	/**
	 * Deletes all deep-link rows for the package; exceptions are printed and the database is still
	 * closed.
	 */
	public synchronized static void removeMsgDplByPkg(Context context,
			String packageName) {
		SQLiteDatabase db = DatabaseHelper.getInstance(context)
				.openDatabase();
		try {
			db.delete("msg_dpl", MsgDplColumns.PACKAGE_NAME + "=?",
					new String[] { String.valueOf(packageName) });
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DatabaseHelper.getInstance(context).closeDatabase();
		}
	}

	/**
	 * Takes an already open handle and does not close it, so the caller keeps ownership; a null
	 * handle is ignored.
	 */
	public static synchronized void removeOutDateMessage(SQLiteDatabase db) {
		if (db != null) {
			long time = System.currentTimeMillis();
			// 14 * 24 * 60 * 60 * 1000 = 1,209,600,000, which still fits in an int before it is
			// subtracted from the long time.
			time = time - 14 * 24 * 60 * 60 * 1000;
			db.delete("messages", MessageColumns.INSERT_TIME + "<" + time, null);
		}
	}

	/**
	 * Deletes deep-link rows whose END_TIME in milliseconds is before now; the caller owns the
	 * handle.
	 */
	public static synchronized void removeOutDateMsgDpl(SQLiteDatabase db) {
		if (db != null) {
			long time = System.currentTimeMillis();
			db.delete("msg_dpl", MsgDplColumns.END_TIME + "<" + time, null);
		}
	}

	/**
	 * Deletes notification rows from earlier days by comparing SHOW_DAY with the toDay value of
	 * the current time.
	 */
	public static synchronized void removeOutDateNotify(SQLiteDatabase db) {
		if (db != null) {
			long time = System.currentTimeMillis();
			long day = AppUtil.toDay(time);
			NeoLog.i("MessageDbHelper", "removeOutDateNotify day: " + day
					+ ",time:" + time);
			db.delete("msg_notify", MsgNotifyColumns.SHOW_DAY + "<" + day, null);
		}
	}

	/**
	 * Builds the full "messages" row for an insert, stamping INSERT_TIME with the current time and
	 * deriving the actual notify id and the three flags.
	 */
	public static ContentValues toContentValues(MessageContent messageContent) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(MessageColumns.CONTENT, messageContent.content);
		initialValues.put(MessageColumns.DESCRIPTION,
				messageContent.description);
		initialValues.put(MessageColumns.MESSAGE_ID, messageContent.messageId);
		initialValues.put(MessageColumns.MESSAGE_SUB_TYPE, messageContent.type);
		initialValues.put(MessageColumns.TITLE, messageContent.title);
		initialValues.put(MessageColumns.NOTIFY_ID, messageContent.notifyId);
		initialValues.put(MessageColumns.NOTIFY_TYPE, messageContent.notifyType);
		initialValues.put(MessageColumns.PACKAGE_NAME,
				messageContent.packageName);
		initialValues.put(MessageColumns.SHOW_TIME, messageContent.showtime);
		initialValues.put(MessageColumns.OVERDATETIME, messageContent.overDatetime);
		// Every new row starts with SPEC_MSG 0; only updateMessageFlag changes it.
		initialValues.put(MessageColumns.SPEC_MSG, 0);
		NeoLog.i("luzhi", "not notify OVERdateTime " + messageContent.overDatetime);
		initialValues.put(MessageColumns.EXTRA, messageContent.extra);
		initialValues.put(MessageColumns.INSERT_TIME,
				System.currentTimeMillis());
		
		// only notify types with bit 2 or bit 4 set get an actual notification id
		int notifyType = messageContent.notifyType;
		// For example notifyType 3 has bit 2 set and gets a generated id, while notifyType 1 gets
		// -1.
		if (((notifyType & 2) == 0)
				&& ((notifyType & 4) == 0)) {
			initialValues.put(MessageColumns.ACTUAL_NOTIFY_ID,-1);
		} else {
			initialValues.put(
					MessageColumns.ACTUAL_NOTIFY_ID,
					AppUtil.generateActualNotifyId(messageContent.packageName,
							messageContent.notifyId, messageContent.type));
		}

		// Sub type 1 starts as clicked and notified but not passed through; every other sub type
		// starts the opposite way, so each row is picked up by exactly one of the delivery
		// queries.
		initialValues.put(MessageColumns.HAS_CLICKED,
				(messageContent.type != 1) ? 0
						: 1);
		initialValues.put(MessageColumns.HAS_NOTIFIED,
				(messageContent.type != 1) ? 0
						: 1);
		initialValues.put(MessageColumns.HAS_PASSTHROUGHED,
				(messageContent.type == 1) ? 0
						: 1);

		return initialValues;
	}

	/**
	 * Builds a "msg_notify" row; day is passed in so it can match the value cacheNewNotify logged.
	 */
	public static ContentValues toContentValuesNotify(long time, String pkg,
			int notifyId, long day, int serverId) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(MsgNotifyColumns.SHOW_TIME, time);
		initialValues.put(MsgNotifyColumns.SHOW_DAY, day);
		initialValues.put(MsgNotifyColumns.PACKAGE, pkg);
		initialValues.put(MsgNotifyColumns.NOTIFYID, notifyId);
		initialValues.put(MsgNotifyColumns.SERVER_NOTIFYID, serverId);
		return initialValues;
	}
	
	/**
	 * Builds a "msg_switch" row for a new user id.
	 */
	public static ContentValues toContentValuesSwitch(String uId,int switchValue) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(MsgSwtColumns.USER_ID, uId);
		initialValues.put(MsgSwtColumns.SWITCH, switchValue);
		return initialValues;
	}

	/**
	 * Sets SPEC_MSG to 1 for this message id, which removes the row from getNotNotifyMessages
	 * results when specials are excluded.
	 */
	public static synchronized void updateMessageFlag(Context context,
			long messageId) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(MessageColumns.SPEC_MSG, 1);
		SQLiteDatabase db = DatabaseHelper.getInstance(context)
				.openDatabase();
		db.update("messages", contentValues, MessageColumns.MESSAGE_ID + "="
				+ messageId, null);
		DatabaseHelper.getInstance(context).closeDatabase();
	}

	/**
	 * Overwrites every column of all rows with the new content's package name; if no row exists
	 * nothing is written.
	 */
	public static synchronized void updateMsgDplByPkg(Context context,
			MsgDplContent contentNew) {
		ContentValues contentValues = dplToContentValues(contentNew);
		SQLiteDatabase db = DatabaseHelper.getInstance(context)
				.openDatabase();
		db.update("msg_dpl", contentValues,
				MsgDplColumns.PACKAGE_NAME + "=?",
				new String[] { String.valueOf(contentNew.packageName) });
		NeoLog.i("MessageDbHelper updateMsgDplByPkg PACKAGE_NAME:"
				+ contentNew.packageName);
		DatabaseHelper.getInstance(context).closeDatabase();
	}
	
	/**
	 * Overwrites the switch value of the user's existing row; an unknown user id updates nothing.
	 */
	public static synchronized void updateSwitch(Context context,String uId,int value) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(MsgSwtColumns.SWITCH, value);
		SQLiteDatabase db = DatabaseHelper.getInstance(context).openDatabase();
		db.update("msg_switch", contentValues, MsgSwtColumns.USER_ID + "=?",
				new String[] { String.valueOf(uId) });
		DatabaseHelper.getInstance(context).closeDatabase();
	}
}
