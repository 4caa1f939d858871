/*
 * Process-wide holder of the push SQLite database, created once through getInstance. openDatabase
 * and closeDatabase keep a reference count, so callers share a single SQLiteDatabase that is
 * opened on the first open and closed when the count drops back to zero; each open must therefore
 * be paired with one close. The inner OpenHelper creates the four message tables and, on any
 * version change in either direction, drops and recreates them, discarding stored rows.
 */
package cn.dradaria.neopush.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.dradaria.neopush.commons.NeoLog;

import java.util.concurrent.atomic.AtomicInteger;

class DatabaseHelper {

	private static final String TAG = "DatabaseHelper";

	private static final String DATABASE_NAME = "neopush.db";
	/**
	 * Raising or lowering this value makes the next open run onUpgrade or onDowngrade, which
	 * rebuild every table empty.
	 */
	private static final int DATABASE_VERSION = 12;

	public static final String MESSAGE_TABLE_NAME = "messages";
	public static final String MESSAGE_TABLE_DPL = "msg_dpl";	// 记录dpl
	public static final String MESSAGE_TABLE_SWITCH = "msg_switch";	// 记录开关
	public static final String MESSAGE_TABLE_NOTIFI_ID = "msg_notify";	// 记录通知id

	private static DatabaseHelper mInstance = null;

	private OpenHelper mOpenHelper;
	private SQLiteDatabase mDatabase;
	/**
	 * Number of openDatabase calls not yet matched by closeDatabase; both methods are
	 * synchronized, so the count and the open or close of mDatabase change together.
	 */
	private AtomicInteger mOpenCounter = new AtomicInteger();

	public static DatabaseHelper getInstance(Context context) {
		synchronized (DatabaseHelper.class) {
			if (mInstance == null) {
				synchronized (DatabaseHelper.class) {
					mInstance = new DatabaseHelper(context);
				}
			}
			return mInstance;
		}
	}

	private DatabaseHelper(Context context) {
		if (mOpenHelper != null) {
			mOpenHelper.close();
		}
		mOpenHelper = new OpenHelper(context, DATABASE_NAME);
	}

	public synchronized void closeDatabase() {
		// Only the close that brings the count to zero closes the database; after two opens and
		// one close, it stays open for the other caller.
		if (mOpenCounter.decrementAndGet() == 0) {
			mDatabase.close();
		}
	}

	public synchronized SQLiteDatabase openDatabase() {
		if (mOpenCounter.incrementAndGet() == 1) {
			// Only the first opener fetches the writable database; later callers receive that same
			// instance.
			mDatabase = mOpenHelper.getWritableDatabase();
		}
		return mDatabase;
	}

	static private class OpenHelper extends SQLiteOpenHelper {

		OpenHelper(Context context, String dbName) {
			super(context, dbName, null, DATABASE_VERSION);
		}

		private void createAllTables(SQLiteDatabase db) {
			// Creates only the messages and msg_dpl tables; onCreate, onUpgrade and onDowngrade
			// add the switch and notify tables afterwards, so all four exist.
			createMessageTable(db);
			createMsgDplTable(db);
		}

		private void dropAllTables(SQLiteDatabase db) {
			// IF EXISTS lets the drops succeed when a table was never created.
			db.execSQL("DROP TABLE IF EXISTS " + MESSAGE_TABLE_NAME);
			db.execSQL("DROP TABLE IF EXISTS " + MESSAGE_TABLE_DPL);
			db.execSQL("DROP TABLE IF EXISTS " + MESSAGE_TABLE_SWITCH);
			db.execSQL("DROP TABLE IF EXISTS " + MESSAGE_TABLE_NOTIFI_ID);
		}

		private void upgradeTables(SQLiteDatabase db, int from, int to) {
			if (from >= to) {
				return;
			}
			upgradeTables(db, from + 1, to);
		}

		public void createMessageTable(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE IF NOT EXISTS "
					+ MESSAGE_TABLE_NAME
					+ "("
					+ "_id"
					+ " INTEGER PRIMARY KEY autoincrement,"
					+ "message_id" + " LONG NOT NULL,"
					+ "insert_time" + " LONG,"
					+ "actual_notify_id" + " LONG,"
					+ "message_sub_type" + " INTEGER,"
					+ "content" + " TEXT,"
					+ "title" + " TEXT,"
					+ "description" + " TEXT,"
					+ "notify_id" + " INTEGER,"
					+ "notify_type" + " INTEGER,"
					+ "package_name" + " TEXT,"
					+ "show_time" + " LONG,"
					+ "overdate_time" + " LONG,"
					+ "spec_msg" + " INTEGER,"
					+ "has_notified" + " INTEGER,"
					+ "has_clicked" + " INTEGER,"
					+ "has_passthroughed" + " INTEGER,"
					+ "extra" + " TEXT" + ");");
		}

		public void createMsgDplTable(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE IF NOT EXISTS "
					+ MESSAGE_TABLE_DPL
					+ "("
					+ "_id"
					+ " INTEGER PRIMARY KEY autoincrement,"
					+ "message_id" + " LONG NOT NULL,"
					+ "et" + " LONG,"
					+ "st" + " LONG,"
					+ "package_name" + " TEXT,"
					+ "json" + " TEXT,"
					+ "skiptype" + " INTEGER,"
					+ "dpl" + " TEXT" + ");");
		}

		public void createMsgNotifyTable(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE IF NOT EXISTS "
					+ MESSAGE_TABLE_NOTIFI_ID
					+ "("
					+ "_id"
					+ " INTEGER PRIMARY KEY autoincrement,"
					+ "package" + " TEXT,"
					+ "notify_id" + " INTEGER,"
					+ "server_notify_id" + " INTEGER,"
					+ "show_time" + " LONG,"
					+ "show_day" + " LONG" + ");");
		}


        public void createMsgSwtTable(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS "
                    + MESSAGE_TABLE_SWITCH
                    + "("
                    + "_id"
                    + " INTEGER PRIMARY KEY autoincrement,"
                    + "user_id" + " TEXT,"
                    + "switch" + " INTEGER" + ");");
        }

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Runs only when the database file does not yet exist; IF NOT EXISTS in each statement
			// keeps a table that already exists from causing an error.
			createAllTables(db);
			createMsgSwtTable(db);
			createMsgNotifyTable(db);
		}

		@Override
		public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			NeoLog.d(TAG, "onDowngrade DB from version : " + oldVersion + " to " + newVersion);
			dropAllTables(db);
			createAllTables(db);
			createMsgSwtTable(db);
			createMsgNotifyTable(db);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			NeoLog.d(TAG, "Upgrading DB from version : " + oldVersion + " to " + newVersion);
			dropAllTables(db);
			createAllTables(db);
			createMsgSwtTable(db);
			createMsgNotifyTable(db);
		}

	}

}
