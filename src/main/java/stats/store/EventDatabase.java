/*
 * Stores two kinds of data in one SQLite database: "game" rows whose "value" blobs are read in
 * batches and deleted by id or age, and "audit" rows that count events per account, local day and
 * event name. openDatabase and closeDatabase share a reference count, so the first opener gets the
 * writable connection and the last closer releases it. Several methods log and return a sentinel
 * (null, 0 or -1) when the database was never opened. recordAudit turns a timestamp into a local
 * day index and then inserts or increments the matching row. queryAudits folds all audit rows into
 * one record per account and day.
 */
package stats.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dradaria.reyun.sdk.AuditData;
import com.dradaria.reyun.sdk.DBHelper;
import com.dradaria.reyun.sdk.QueryData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

public class EventDatabase {
   /**
    * Created lazily by getInstance; the Context of the first call builds the helper, and contexts
    * passed later are ignored.
    */
   private static EventDatabase instance;
    private DBHelper dbHelper;
    /**
     * Null until the first openDatabase; closeDatabase closes it but leaves it non-null, which is
     * why checks test both null and isOpen.
     */
    private SQLiteDatabase database;
    // Number of open calls not yet matched by a close call
    private AtomicInteger openRefCount;

    private EventDatabase(Context context) {
       this.dbHelper = new DBHelper(context);
       this.openRefCount = new AtomicInteger();
    }

    public static EventDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new EventDatabase(context);
        }
        return instance;
    }

    /**
     * Returns a cursor the caller must close, or null when the connection is missing or closed; a
     * null table throws instead of logging.
     */
    private synchronized Cursor queryTable(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        if (table == null) {
            throw new IllegalArgumentException("tableName:null");
        } else if (this.database == null || !this.database.isOpen()) {
            AppLogger.log("ReyunDB", "Did you call method 'open' before you call this method?");
            return null;
        } else {
            return this.database.query(table, columns, selection, selectionArgs, null, null, orderBy);
        }
    }

    /**
     * Returns 0 when the database was never opened. If it was opened and later closed it is
     * reopened through openDatabase, which also adds one to the reference count.
     */
    private synchronized int countRows(String table) {
        int rowCount = 0;
        synchronized (this) {
            if (this.database == null) {
                AppLogger.log("ReyunDB", "Did you call method 'open' before you call this method?");
            } else {
                if (!this.database.isOpen()) {
                    openDatabase();
                }
                Cursor cursor = this.database.rawQuery("SELECT COUNT(*) FROM " + table, null);
                if (cursor != null && cursor.moveToFirst()) {
                    rowCount = cursor.getInt(0);
                    cursor.close();
                }
            }
        }
        return rowCount;
    }

    // Number of whole days since the epoch in the default time zone
    private long toDayIndex(long timestamp) {
        // Day boundaries fall on local midnight: at UTC+8 the offset is 28,800,000 ms, so
        // timestamp 57,600,000 (local midnight) gives 86,400,000 / 86,400,000 = day 1, while
        // timestamp 0 gives day 0.
        return (timestamp + ((long) TimeZone.getDefault().getOffset(timestamp))) / TimeUnit.DAYS.toMillis(1);
    }

    /**
     * Overwrites count and timestamp on the row keyed by account, day and event name, with day
     * sent as its decimal string. Returns the number of rows changed, or -1 from updateRows when
     * the database is not open.
     */
    private synchronized int updateAudit(String eventName, String accountId, long timestamp, long count, long day) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("count", Long.valueOf(count));
        contentValues.put("timestamp", Long.valueOf(timestamp));
        return updateRows("audit", contentValues, "account_id=? and day=? and event_name=?", new String[]{accountId, new StringBuilder(String.valueOf(day)).toString(), eventName});
    }

    /**
     * ISO-8859-1 maps each byte to one char from 0 to 255, so any blob decodes byte for byte; a
     * null blob yields null.
     */
    public String blobToString(byte[] blob) {
        String result = null;
        if (!(blob == null)) {
            try {
                return new String(blob, "iso-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return result;
            }
        }
        return result;
    }

    /**
     * The count is decremented even if the connection is already closed, and the connection is
     * closed only when the count lands exactly on 0. For example, open, open, close leaves count 1
     * and the connection open; a second close brings it to 0 and closes it.
     */
    public synchronized void closeDatabase() {
        int refCount = this.openRefCount.decrementAndGet();
        if (this.database == null || !this.database.isOpen()) {
            Log.w("ReyunDB", "Database was closed!");
        } else {
            if (refCount == 0) {
                this.database.close();
            }
        }
    }

    /**
     * A database opened once but now closed is reopened, which adds a reference. A read-only
     * database skips the delete and only logs.
     */
    public synchronized void deleteRows(String table, String selection, String[] selectionArgs) {
        if (this.database == null) {
            AppLogger.log("ReyunDB", "Did you call method 'open' before you call this method?");
            return;
        }
        if (!this.database.isOpen()) {
            openDatabase();
        }
        if (this.database.isReadOnly()) {
            AppLogger.log("ReyunDB", "Your memory is not enough!");
        } else {
            this.database.delete(table, selection, selectionArgs);
        }
    }

    public void deleteGamesOlderThan(int maxAgeSeconds) {
        // Removes game rows whose priority is below the cutoff in epoch seconds: at now =
        // 1,000,000 s with maxAgeSeconds = 86,400, rows with priority < 913,600 go.
        this.database.delete("game", "priority<?", new String[]{String.valueOf(((int) (System.currentTimeMillis() / 1000)) - maxAgeSeconds)});
    }

    public void deleteGame(String rowId) {
        deleteRows("game", "_id=?", new String[]{rowId});
    }

    /**
     * Returns the new row id, or -1 when not opened, when read-only, or when SQLiteDatabase.insert
     * itself fails, since insert also reports failure as -1.
     */
    public synchronized long insertRow(String table, ContentValues contentValues) {
        long rowId = -1;
        synchronized (this) {
            if (this.database == null) {
                AppLogger.log("ReyunDB", "Did you call method 'open' before you call this method?");
            } else {
                if (!this.database.isOpen()) {
                    openDatabase();
                }
                if (this.database.isReadOnly()) {
                    AppLogger.log("ReyunDB", "Your memory is not enough!");
                } else {
                    rowId = this.database.insert(table, null, contentValues);
                }
            }
        }
        return rowId;
    }

    /**
     * Writes straight to the connection without the open checks of insertRow. It throws
     * SQLException when insert returns 0 or less; recordAudit catches that.
     */
    public synchronized long insertAudit(String eventName, String accountId, long timestamp, long count, long day) {
        long rowId;
        ContentValues contentValues = new ContentValues();
        contentValues.put("account_id", accountId);
        contentValues.put("day", Long.valueOf(day));
        contentValues.put("event_name", eventName);
        contentValues.put("count", Long.valueOf(count));
        contentValues.put("timestamp", Long.valueOf(timestamp));
        rowId = this.database.insert("audit", null, contentValues);
        if (rowId <= 0) {
            throw new SQLException("Failed to insert row into audit");
        }
        return rowId;
    }

    /**
     * findAuditCount returns -1 when no row exists, so the first event of a day inserts count 1
     * and each later one writes count + 1. For example, a row with count 3 becomes 4 and takes the
     * new timestamp. Every audit method synchronizes on this instance, so a concurrent call cannot
     * slip between the read and the write. Exceptions are printed and swallowed.
     */
    public synchronized void recordAudit(String eventName, String accountId, long timestamp) {
        try {
            long dayIndex = toDayIndex(timestamp);
            long count = findAuditCount(eventName, accountId, dayIndex);
            if (count == -1) {
                insertAudit(eventName, accountId, timestamp, 1, dayIndex);
            } else {
                updateAudit(eventName, accountId, timestamp, count + 1, dayIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long insertGame(ContentValues contentValues) {
        return insertRow("game", contentValues);
    }

    /**
     * Increments on every call, even when already open, so each call must be matched by one
     * closeDatabase. getWritableDatabase runs only when the count becomes exactly 1.
     */
    public synchronized void openDatabase() {
        int refCount = this.openRefCount.incrementAndGet();
        if (this.database != null && this.database.isOpen()) {
            AppLogger.log("ReyunDB", "Database was opened!");
            return;
        }
        if (refCount == 1) {
            this.database = this.dbHelper.getWritableDatabase();
        }
    }

    /**
     * Returns null rather than an empty list when there are no rows or an error occurs. Rows with
     * the same account id and day merge into one AuditData whose map holds "audit_<event>" mapped
     * to its count, plus "audittime" holding the latest timestamp seen. For example, (a, day 5,
     * login, 2, t=100) and (a, day 5, pay, 1, t=200) give one entry with audit_login=2,
     * audit_pay=1 and audittime=200.
     */
    public synchronized List<AuditData> queryAudits(long currentTime) {
        List<AuditData> result = null;
        AuditData auditData;
        Cursor cursor = null;
        try {
            cursor = queryTable("audit", null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                List<AuditData> audits = new ArrayList();
                result = audits;
                if (cursor.moveToFirst()) {
                    do {
                        String accountId = cursor.getString(cursor.getColumnIndex("account_id"));
                        long count = cursor.getLong(cursor.getColumnIndex("count"));
                        long day = cursor.getLong(cursor.getColumnIndex("day"));
                        String eventName = cursor.getString(cursor.getColumnIndex("event_name"));
                        long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
                        int size = audits.size();
                        if (size != 0) {
                            int index;
                            // Linear search: break leaves index on the matching entry; with no
                            // match index ends equal to size.
                            for (index = 0; index < size; index++) {
                                AuditData existing = (AuditData) audits.get(index);
                                if (accountId.equals(existing.mAccountId) && day == existing.mDay) {
                                    break;
                                }
                            }
                            if (index >= size) {
                                auditData = new AuditData();
                                auditData.mAccountId = accountId;
                                auditData.mDay = day;
                                auditData.mTimestamp = timestamp;
                                auditData.map = new HashMap();
                                auditData.map.put("audit_" + eventName, Long.valueOf(count));
                                auditData.map.put("audittime", Long.valueOf(timestamp));
                                audits.add(auditData);
                            } else {
                                AuditData existing = (AuditData) audits.get(index);
                                // Only a newer timestamp replaces the stored one, so audittime
                                // ends as the maximum across the merged rows.
                                if (existing.mTimestamp < timestamp) {
                                    existing.mTimestamp = timestamp;
                                    existing.map.put("audittime", Long.valueOf(timestamp));
                                }
                                existing.map.put("audit_" + eventName, Long.valueOf(count));
                            }
                        } else {
                            AuditData firstAudit = new AuditData();
                            firstAudit.mAccountId = accountId;
                            firstAudit.mDay = day;
                            firstAudit.mTimestamp = timestamp;
                            firstAudit.map = new HashMap();
                            firstAudit.map.put("audit_" + eventName, Long.valueOf(count));
                            firstAudit.map.put("audittime", Long.valueOf(timestamp));
                            audits.add(firstAudit);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * -1 means no matching row, but also a database that is not open or a query that threw.
     */
    public synchronized long findAuditCount(String eventName, String accountId, long day) {
        long count = -1;
        Cursor cursor = null;
        try {
            cursor = queryTable("audit", null, "account_id=? and day=? and event_name=?", new String[]{accountId, new StringBuilder(String.valueOf(day)).toString(), eventName}, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                count = cursor.getLong(cursor.getColumnIndex("count"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    public QueryData queryGames(int limit, boolean asDataList) {
        return queryRecords("game", limit, asDataList);
    }

    /**
     * A limit of 0 or less falls back to 500 rows, with no ordering clause. Each row's _id goes
     * into the id list and its decoded value goes into dataList or jsonArray according to
     * asDataList; the other collection stays empty, and the filled one matches the id list in
     * order. Returns null when the database is not open.
     */
    public synchronized QueryData queryRecords(String table, int limit, boolean asDataList) {
        QueryData queryData = null;
        synchronized (this) {
            if (this.database == null || !this.database.isOpen()) {
                AppLogger.log("ReyunDB", "Did you call method 'open' before you call this method?");
            } else {
                Cursor cursor = limit > 0 ? this.database.rawQuery("SELECT * FROM " + table + " limit ?", new String[]{String.valueOf(limit)}) : this.database.rawQuery("SELECT * FROM " + table + " limit ?", new String[]{String.valueOf(500)});
                JSONArray jsonArray;
                if (cursor != null) {
                    ArrayList<String> idList = new ArrayList<>();
                    jsonArray = new JSONArray();
                    List<String> dataList = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        int rowId = cursor.getInt(cursor.getColumnIndex("_id"));
                        byte[] blob = cursor.getBlob(cursor.getColumnIndex("value"));
                        idList.add(String.valueOf(rowId));
                        String value = blobToString(blob);
                        if (asDataList) {
                            dataList.add(value);
                        } else {
                            jsonArray.put(value);
                        }
                    }
                    queryData = new QueryData(idList, jsonArray, dataList);
                    cursor.close();
                }
            }
        }
        return queryData;
    }

    public int countGames() {
        return countRows("game");
    }

    /**
     * Unlike deleteRows and insertRow, a closed connection is not reopened here; -1 is returned
     * instead.
     */
    public synchronized int updateRows(String table, ContentValues contentValues, String selection, String[] selectionArgs) {
        int updatedRows;
        if (table == null) {
            throw new IllegalArgumentException("tableName:null");
        } else if (this.database == null || !this.database.isOpen()) {
            AppLogger.log("ReyunDB", "Did you call method 'open' before you call this method?");
            updatedRows = -1;
        } else {
            updatedRows = this.database.update(table, contentValues, selection, selectionArgs);
        }
        return updatedRows;
    }

    public synchronized void deleteAuditsBefore(long timestamp) {
        // Cuts by local day index, not by exact time, so every row from the day containing
        // timestamp is kept and only earlier days are removed.
        deleteRows("audit", "day <? ", new String[]{String.valueOf(toDayIndex(timestamp))});
    }
}
