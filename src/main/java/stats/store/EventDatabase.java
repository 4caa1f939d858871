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
   private static EventDatabase instance;
    private DBHelper dbHelper;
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

    private synchronized Cursor queryTable(String str, String[] strArr, String str2, String[] strArr2, String str3) {
        if (str == null) {
            throw new IllegalArgumentException("tableName:null");
        } else if (this.database == null || !this.database.isOpen()) {
            AppLogger.log("ReyunDB", "Did you call method 'open' before you call this method?");
            return null;
        } else {
            return this.database.query(str, strArr, str2, strArr2, null, null, str3);
        }
    }

    private synchronized int countRows(String str) {
        int i = 0;
        synchronized (this) {
            if (this.database == null) {
                AppLogger.log("ReyunDB", "Did you call method 'open' before you call this method?");
            } else {
                if (!this.database.isOpen()) {
                    openDatabase();
                }
                Cursor rawQuery = this.database.rawQuery("SELECT COUNT(*) FROM " + str, null);
                if (rawQuery != null && rawQuery.moveToFirst()) {
                    i = rawQuery.getInt(0);
                    rawQuery.close();
                }
            }
        }
        return i;
    }

    // Number of whole days since the epoch in the default time zone
    private long toDayIndex(long j) {
        return (j + ((long) TimeZone.getDefault().getOffset(j))) / TimeUnit.DAYS.toMillis(1);
    }

    private synchronized int updateAudit(String str, String str2, long j, long j2, long j3) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("count", Long.valueOf(j2));
        contentValues.put("timestamp", Long.valueOf(j));
        return updateRows("audit", contentValues, "account_id=? and day=? and event_name=?", new String[]{str2, new StringBuilder(String.valueOf(j3)).toString(), str});
    }

    public String blobToString(byte[] bArr) {
        String str = null;
        if (!(bArr == null)) {
            try {
                return new String(bArr, "iso-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return str;
            }
        }
        return str;
    }

    public synchronized void closeDatabase() {
        int andDecrement = this.openRefCount.decrementAndGet();
        if (this.database == null || !this.database.isOpen()) {
            Log.w("ReyunDB", "Database was closed!");
        } else {
            if (andDecrement == 0) {
                this.database.close();
            }
        }
    }

    public synchronized void deleteRows(String str, String str2, String[] strArr) {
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
            this.database.delete(str, str2, strArr);
        }
    }

    public void deleteGamesOlderThan(int i) {
        this.database.delete("game", "priority<?", new String[]{String.valueOf(((int) (System.currentTimeMillis() / 1000)) - i)});
    }

    public void deleteGame(String str) {
        deleteRows("game", "_id=?", new String[]{str});
    }

    public synchronized long insertRow(String str, ContentValues contentValues) {
        long j = -1;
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
                    j = this.database.insert(str, null, contentValues);
                }
            }
        }
        return j;
    }

    public synchronized long insertAudit(String str, String str2, long j, long j2, long j3) {
        long insert;
        ContentValues contentValues = new ContentValues();
        contentValues.put("account_id", str2);
        contentValues.put("day", Long.valueOf(j3));
        contentValues.put("event_name", str);
        contentValues.put("count", Long.valueOf(j2));
        contentValues.put("timestamp", Long.valueOf(j));
        insert = this.database.insert("audit", null, contentValues);
        if (insert <= 0) {
            throw new SQLException("Failed to insert row into audit");
        }
        return insert;
    }

    public synchronized void recordAudit(String str, String str2, long j) {
        try {
            long dayIndex = toDayIndex(j);
            long findAuditCount = findAuditCount(str, str2, dayIndex);
            if (findAuditCount == -1) {
                insertAudit(str, str2, j, 1, dayIndex);
            } else {
                updateAudit(str, str2, j, findAuditCount + 1, dayIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long insertGame(ContentValues contentValues) {
        return insertRow("game", contentValues);
    }

    public synchronized void openDatabase() {
        int incrementAndGet = this.openRefCount.incrementAndGet();
        if (this.database != null && this.database.isOpen()) {
            AppLogger.log("ReyunDB", "Database was opened!");
            return;
        }
        if (incrementAndGet == 1) {
            this.database = this.dbHelper.getWritableDatabase();
        }
    }

    public synchronized List<AuditData> queryAudits(long j) {
        List<AuditData> arrayList = null;
        AuditData auditData;
        Cursor queryTable = null;
        try {
            queryTable = queryTable("audit", null, null, null, null);
            if (queryTable != null && queryTable.getCount() > 0) {
                List<AuditData> arrayList2 = new ArrayList();
                arrayList = arrayList2;
                if (queryTable.moveToFirst()) {
                    do {
                        String string = queryTable.getString(queryTable.getColumnIndex("account_id"));
                        long j2 = queryTable.getLong(queryTable.getColumnIndex("count"));
                        long j3 = queryTable.getLong(queryTable.getColumnIndex("day"));
                        String string2 = queryTable.getString(queryTable.getColumnIndex("event_name"));
                        long j4 = queryTable.getLong(queryTable.getColumnIndex("timestamp"));
                        int size = arrayList2.size();
                        if (size != 0) {
                            int i;
                            for (i = 0; i < size; i++) {
                                AuditData auditData2 = (AuditData) arrayList2.get(i);
                                if (string.equals(auditData2.mAccountId) && j3 == auditData2.mDay) {
                                    break;
                                }
                            }
                            if (i >= size) {
                                auditData = new AuditData();
                                auditData.mAccountId = string;
                                auditData.mDay = j3;
                                auditData.mTimestamp = j4;
                                auditData.map = new HashMap();
                                auditData.map.put("audit_" + string2, Long.valueOf(j2));
                                auditData.map.put("audittime", Long.valueOf(j4));
                                arrayList2.add(auditData);
                            } else {
                                AuditData auditData2 = (AuditData) arrayList2.get(i);
                                if (auditData2.mTimestamp < j4) {
                                    auditData2.mTimestamp = j4;
                                    auditData2.map.put("audittime", Long.valueOf(j4));
                                }
                                auditData2.map.put("audit_" + string2, Long.valueOf(j2));
                            }
                        } else {
                            AuditData auditData3 = new AuditData();
                            auditData3.mAccountId = string;
                            auditData3.mDay = j3;
                            auditData3.mTimestamp = j4;
                            auditData3.map = new HashMap();
                            auditData3.map.put("audit_" + string2, Long.valueOf(j2));
                            auditData3.map.put("audittime", Long.valueOf(j4));
                            arrayList2.add(auditData3);
                        }
                    } while (queryTable.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (queryTable != null) {
                queryTable.close();
            }
        }
        return arrayList;
    }

    public synchronized long findAuditCount(String str, String str2, long j) {
        long j2 = -1;
        Cursor queryTable = null;
        try {
            queryTable = queryTable("audit", null, "account_id=? and day=? and event_name=?", new String[]{str2, new StringBuilder(String.valueOf(j)).toString(), str}, null);
            if (queryTable != null && queryTable.getCount() > 0 && queryTable.moveToFirst()) {
                j2 = queryTable.getLong(queryTable.getColumnIndex("count"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (queryTable != null) {
                queryTable.close();
            }
        }
        return j2;
    }

    public QueryData queryGames(int i, boolean z) {
        return queryRecords("game", i, z);
    }

    public synchronized QueryData queryRecords(String str, int i, boolean z) {
        QueryData queryData = null;
        synchronized (this) {
            if (this.database == null || !this.database.isOpen()) {
                AppLogger.log("ReyunDB", "Did you call method 'open' before you call this method?");
            } else {
                Cursor rawQuery = i > 0 ? this.database.rawQuery("SELECT * FROM " + str + " limit ?", new String[]{String.valueOf(i)}) : this.database.rawQuery("SELECT * FROM " + str + " limit ?", new String[]{String.valueOf(500)});
                JSONArray jSONArray;
                if (rawQuery != null) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    jSONArray = new JSONArray();
                    List<String> arrayList2 = new ArrayList<>();
                    while (rawQuery.moveToNext()) {
                        int i2 = rawQuery.getInt(rawQuery.getColumnIndex("_id"));
                        byte[] blob = rawQuery.getBlob(rawQuery.getColumnIndex("value"));
                        arrayList.add(String.valueOf(i2));
                        String blobToString = blobToString(blob);
                        if (z) {
                            arrayList2.add(blobToString);
                        } else {
                            jSONArray.put(blobToString);
                        }
                    }
                    queryData = new QueryData(arrayList, jSONArray, arrayList2);
                    rawQuery.close();
                }
            }
        }
        return queryData;
    }

    public int countGames() {
        return countRows("game");
    }

    public synchronized int updateRows(String str, ContentValues contentValues, String str2, String[] strArr) {
        int update;
        if (str == null) {
            throw new IllegalArgumentException("tableName:null");
        } else if (this.database == null || !this.database.isOpen()) {
            AppLogger.log("ReyunDB", "Did you call method 'open' before you call this method?");
            update = -1;
        } else {
            update = this.database.update(str, contentValues, str2, strArr);
        }
        return update;
    }

    public synchronized void deleteAuditsBefore(long j) {
        deleteRows("audit", "day <? ", new String[]{String.valueOf(toDayIndex(j))});
    }
}
