package com.dradaria.reyun.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The SDK's event store: table game (events waiting for upload) and audit (event counts per day). */
public class DBHelper extends SQLiteOpenHelper {
    private static final String NAME = "reyun_stats.db";
    private static final int VERSION = 1;

    public DBHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS game (_id INTEGER PRIMARY KEY AUTOINCREMENT, value BLOB, priority INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS audit (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_id TEXT, day INTEGER,"
                + " event_name TEXT, count INTEGER, timestamp INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS game");
        db.execSQL("DROP TABLE IF EXISTS audit");
        onCreate(db);
    }
}
