/*
 * Reads and writes parallel arrays of string keys and values against three stores: the next row of
 * a Cursor, a Properties file in the app's private files directory, and SharedPreferences. Each
 * load and save method first checks that both arrays are non-null, non-empty and of equal length,
 * skips empty keys, and catches per-key exceptions so that one bad entry does not stop the rest.
 * obtainFileLock and releaseFileLock wrap an exclusive lock on a ".lock_" file so that callers can
 * serialize access across processes. The lock holder is returned as an opaque Object and has to be
 * handed back to releaseFileLock.
 */
package cn.dradaria.neopush.commons.deviceid;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileLock;
import java.util.Properties;

/**
 * IdCache 实现 General Id 的存取操作
 */
public class IdCache {
    private static final String TAG = "IdCache";

    /**
     * When true, saveToSP writes with a synchronous commit and logs a failed result; when false it
     * uses apply, which writes asynchronously and reports nothing.
     */
    private boolean mSPCommitNow = true;
    /**
     * Chooses MODE_MULTI_PROCESS instead of MODE_PRIVATE in both loadFromSP and saveToSP.
     */
    private boolean mSPMultiProcess = false;
    /**
     * Total time in milliseconds that obtainFileLock keeps retrying; it is spent in 20 ms steps.
     */
    private long mFlockTimeout = 5 * 1000;

    /**
     * Swallows close failures, so finally blocks can call this after partial setup even when the
     * stream is still null.
     */
    private void closeSafely(Closeable obj) {
        try {
            if (obj != null) {
                obj.close();
            }
        } catch (Exception e) {
            // Do nothing
        }
    }

    void enableSPMultiProcess(boolean enable) {
        mSPMultiProcess = enable;
    }

    /**
     * 从 Cursor 的下一行中取出指定列的值
     * @return 是否取到了一行数据
     */
    public boolean loadFromCursor(Cursor c, String[] columns, String[] values, boolean close) {
        // Stays false when any argument check fails, so true means only that moveToNext reached a
        // row.
        boolean got = false;

        try {
            // The do/while(false) lets each check break to the shared close step below instead of
            // returning early with the cursor still open.
            do {
                if (c == null) {
                    break;
                }
                if (columns == null || columns.length <= 0) {
                    break;
                }
                if (values == null || columns.length != values.length) {
                    break;
                }

                // Advances exactly one row per call, so calling again reads the following row.
                got = c.moveToNext();
                if (got) {
                    try {
                        for (int i = 0; i < columns.length; i++) {
                            if (TextUtils.isEmpty(columns[i])) {
                                continue;
                            }
                            // A missing column (index -1) or a failed getString leaves values[i]
                            // as it was, so prefilled defaults survive.
                            int idx = c.getColumnIndex(columns[i]);
                            if (idx >= 0) {
                                try {
                                    values[i] = c.getString(idx);
                                } catch (Exception e) {
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }

            } while (false);

        } catch (Exception e) {
        }

        // Runs after a failed argument check too, so a non-null cursor passed with close=true is
        // closed whichever check failed.
        if (close && c != null) {
            c.close();
        }

        return got;
    }

    /**
     * 从 context 下的文件中取出数据
     */
    public void loadFromFile(Context context, String name, String[] subKeys, String[] values) {
        do {
            if (context == null || TextUtils.isEmpty(name)) {
                break;
            }
            if (subKeys == null || subKeys.length <= 0) {
                break;
            }
            if (values == null || subKeys.length != values.length) {
                break;
            }

            FileInputStream fis = null;
            try {
                // A missing or unreadable file is caught below and leaves values unchanged.
                fis = context.openFileInput(name);
                Properties properties = new Properties();
                properties.load(fis);

                for (int i = 0; i < subKeys.length; i++) {
                    try {
                        if (TextUtils.isEmpty(subKeys[i])) {
                            continue;
                        }
                        // getProperty returns null for an absent key, so here a missing key
                        // overwrites a prefilled value, unlike a missing cursor column.
                        values[i] = properties.getProperty(subKeys[i]);
                    } catch (Exception e1) {
                    }
                }

            } catch (Exception e) {
            } finally {
                closeSafely(fis);
            }

        } while (false);
    }

    public void loadFromSP(Context context, String name, String[] subKeys, String[] values) {
        do {
            if (context == null || TextUtils.isEmpty(name)) {
                break;
            }
            if (subKeys == null || subKeys.length <= 0) {
                break;
            }
            if (values == null || subKeys.length != values.length) {
                break;
            }
            SharedPreferences settings = context
                    .getSharedPreferences(name, mSPMultiProcess ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
            if (settings == null) {
                break;
            }

            for (int i = 0; i < subKeys.length; i++) {
                try {
                    if (TextUtils.isEmpty(subKeys[i])) {
                        continue;
                    }
                    // The null default means a key absent from the preferences overwrites
                    // values[i] with null.
                    values[i] = settings.getString(subKeys[i], null);
                } catch (Exception e) {
                }
            }
        } while (false);
    }

    /**
     * Tries to take an exclusive lock on files/.lock_<subDir>, retrying every 20 ms until roughly
     * mFlockTimeout has passed. Returns the holder on success, or null on bad arguments or
     * timeout.
     */
    Object obtainFileLock(Context context, String subDir) {
        FlockHolder holder = null;

        do {
            if (context == null || TextUtils.isEmpty(subDir)) {
                break;
            }

            // Number of attempts: the default 5000 ms gives 250 tries. Below 20 ms this is 0, but
            // the do/while still makes one attempt.
            long count = mFlockTimeout / 20;

            // At least one attempt is made, even for very short timeouts
            int i = 0;
            do {
                // A fresh holder for each attempt, so a failed attempt's stream is closed before
                // retrying.
                holder = new FlockHolder();
                try {
                    File f = new File(context.getFilesDir(), ".lock_" + subDir);
                    holder.fos = new FileOutputStream(f);
                    // tryLock returns null at once when another process holds the lock instead of
                    // blocking, which is what allows a timed retry loop. An overlapping lock held
                    // inside this JVM throws instead, and that throw is logged below.
                    holder.flock = holder.fos.getChannel().tryLock();
                    if (holder.flock != null && holder.flock.isValid()) {
                        // Got lock
                        break;
                    }
                } catch (Exception e) {
                    Log.i(TAG, "Failed to obtain file lock " + e);
                }

                // Releases and closes whatever part of this attempt succeeded, so each retry
                // starts clean.
                releaseFileLock(holder);
                holder = null;

                // Skips the sleep after the last attempt, so a timeout returns without an extra 20
                // ms wait.
                if (i < count - 1) {
                    // Try again after some time
                    try {
                        Thread.sleep(20);
                    } catch (Exception e) {
                    }
                }
                i++;
            } while (i < count);

            if (holder == null) {
                Log.i(TAG, "Can't obtain file lock, timeout !");
            }
        } while (false);

        return holder;
    }

    /**
     * Accepts any Object. Anything not produced by obtainFileLock, null included, is ignored.
     */
    void releaseFileLock(Object flockHolder) {
        if (!(flockHolder instanceof FlockHolder)) {
            return;
        }
        FlockHolder holder = (FlockHolder)flockHolder;

        do {
            try {
                if (holder.flock != null) {
                    holder.flock.release();
                }
            } catch (Exception e) {
            }
            // The lock is released before its stream is closed, and a failed release still lets
            // the stream close.
            closeSafely(holder.fos);
        } while (false);
    }

    /**
     * 保存数据到由 context 指定的文件里
     */
    public void saveToFile(Context context, String subDir, String[] subKeys, String[] values) {
        do {

            if (context == null || TextUtils.isEmpty(subDir)) {
                break;
            }
            if (subKeys == null || subKeys.length <= 0) {
                break;
            }
            if (values == null || subKeys.length != values.length) {
                break;
            }

            // Loads the existing file first so that keys not named in subKeys are kept. A missing
            // file simply starts from an empty set.
            Properties properties = new Properties();
            FileInputStream fis = null;
            try {
                fis = context.openFileInput(subDir);
                properties.load(fis);
            } catch (Exception e) {
            } finally {
                closeSafely(fis);
            }

            for (int i = 0; i < subKeys.length; i++) {
                try {
                    if (TextUtils.isEmpty(subKeys[i])) {
                        continue;
                    }
                    // A null value deletes the key, because Properties cannot store null values.
                    if (values[i] != null) {
                        properties.setProperty(subKeys[i], values[i]);
                    } else {
                        properties.remove(subKeys[i]);
                    }
                } catch (Exception e) {
                }
            }
            FileOutputStream fos = null;
            try {
                // Rewrites the whole file with the merged set. For example, a file holding
                // a=1,b=2, saved with keys [b,c] and values [null,3], ends up as a=1,c=3.
                fos = context.openFileOutput(subDir, Context.MODE_PRIVATE);
                properties.store(fos, null);
            } catch (Exception e) {
                Log.e(TAG, "Failed to save to file " + e);
            } finally {
                closeSafely(fos);
            }

        } while (false);
    }

    public void saveToSP(Context context, String name, String[] subKeys, String[] values) {
        do {
            if (context == null || TextUtils.isEmpty(name)) {
                break;
            }
            if (subKeys == null || subKeys.length <= 0) {
                break;
            }
            if (values == null || subKeys.length != values.length) {
                break;
            }
            SharedPreferences settings = context
                    .getSharedPreferences(name, mSPMultiProcess ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
            if (settings == null) {
                break;
            }
            SharedPreferences.Editor editor = settings.edit();
            if (editor == null) {
                break;
            }

            for (int i = 0; i < subKeys.length; i++) {
                if (TextUtils.isEmpty(subKeys[i])) {
                    continue;
                }
                // A null value is handed to putString, which SharedPreferences treats as removing
                // the key. Unlike saveToFile, exceptions here are not caught per key.
                editor.putString(subKeys[i], values[i]);
            }
            if (mSPCommitNow) {
                boolean result = editor.commit();
                if (!result) {
                    Log.e(TAG, "Failed to commit prefs");
                }
            } else {
                editor.apply();
            }

        } while (false);
    }

    void setFlockTimeout(long timeout) {
        mFlockTimeout = timeout;
    }

    void setSPCommitNow(boolean commitNow) {
        mSPCommitNow = commitNow;
    }

    /**
     * Pairs the stream with its lock so both can be released together. Closing the stream's
     * channel would also drop the lock, so the stream stays open for as long as the lock is held.
     */
    private static class FlockHolder {
        FileOutputStream fos;
        FileLock flock;
    }
}
