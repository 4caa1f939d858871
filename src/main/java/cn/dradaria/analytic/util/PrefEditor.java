/*
 * Typed read and write access to SharedPreferences. Every public method targets one file,
 * "sdk_common", by passing it to a private helper that takes the file name; a helper returns the
 * default, or skips the write, when that name is empty. Writes go through apply(), which updates
 * the in-memory copy at once and saves to disk in the background, so a read in the same process
 * right after a write sees the new value.
 */
package cn.dradaria.analytic.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefEditor {

    /**
     * The one file shared by every public method here and, through them, by CommonUtils and
     * SharedPreferEditor.
     */
    private static final String COMMON_PREF_FILE = "sdk_common";

    /**
     * Every member is static, so an instance carries no state.
     */
    public PrefEditor() {
    }

    private static String readString(Context context, String file, String key, String defaultValue) {
        if (TextUtils.isEmpty(file)) {
            return defaultValue;
        }

        // MODE_PRIVATE limits the file to this app.
        SharedPreferences prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        // Returns defaultValue when the key is absent; a key stored with another type makes
        // getString throw ClassCastException, so each key must keep one type.
        String data = prefs.getString(key, defaultValue);
        return data;
    }

    public static String readCommonString(Context oContext, String key, String defaultValue) {
        return readString(oContext, COMMON_PREF_FILE, key, defaultValue);
    }

    private static void writeString(Context oContext, String file, String key, String value) {
        if (TextUtils.isEmpty(file)) {
            return;
        }

        SharedPreferences prefs = oContext.getSharedPreferences(file, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply() reports no disk failure; the write is queued and this method returns at once.
        editor.apply();
    }

    public static void writeCommonString(Context oContext, String key, String value) {
        writeString(oContext, COMMON_PREF_FILE, key, value);
    }

    private static int readInt(Context oContext, String file, String key, int defaultValue) {
        if (TextUtils.isEmpty(file)) {
            return defaultValue;
        }

        SharedPreferences prefs = oContext.getSharedPreferences(file, Context.MODE_PRIVATE);
        // Like the string read, a key saved with another type throws ClassCastException here
        // instead of returning the default.
        int data = prefs.getInt(key, defaultValue);
        return data;
    }

    public static int readCommonInt(Context oContext, String key, int defaultValue) {
        return readInt(oContext, COMMON_PREF_FILE, key, defaultValue);
    }

    private static void writeInt(Context oContext, String file, String key, int value) {
        if (TextUtils.isEmpty(file)) {
            return;
        }

        SharedPreferences prefs = oContext.getSharedPreferences(file, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void writeCommonInt(Context oContext, String key, int value) {
        writeInt(oContext, COMMON_PREF_FILE, key, value);
    }

    private static boolean readBoolean(Context oContext, String file, String key, boolean defaultValue) {
        if (TextUtils.isEmpty(file)) {
            return defaultValue;
        }

        SharedPreferences prefs = oContext.getSharedPreferences(file, Context.MODE_PRIVATE);
        boolean data = prefs.getBoolean(key, defaultValue);
        return data;
    }

    public static boolean readCommonBoolean(Context oContext, String key, boolean defaultValue) {
        return readBoolean(oContext, COMMON_PREF_FILE, key, defaultValue);
    }

    private static void writeBoolean(Context oContext, String file, String key, boolean value) {
        if (TextUtils.isEmpty(file)) {
            return;
        }

        SharedPreferences prefs = oContext.getSharedPreferences(file, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void writeCommonBoolean(Context oContext, String key, boolean value) {
        writeBoolean(oContext, COMMON_PREF_FILE, key, value);
    }

    private static long readLong(Context oContext, String file, String key, long defaultValue) {
        if (TextUtils.isEmpty(file)) {
            return defaultValue;
        }

        SharedPreferences prefs = oContext.getSharedPreferences(file, Context.MODE_PRIVATE);
        // An absent key yields defaultValue; this is how CommonUtils.checkTime sees 0 for a key
        // never written.
        long data = prefs.getLong(key, defaultValue);
        return data;
    }

    public static long readCommonLong(Context oContext, String key, long defaultValue) {
        return readLong(oContext, COMMON_PREF_FILE, key, defaultValue);
    }

    private static void writeLong(Context oContext, String file, String key, long value) {
        if (TextUtils.isEmpty(file)) {
            return;
        }

        SharedPreferences prefs = oContext.getSharedPreferences(file, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        // The stored long is visible to readLong in this process immediately, before the disk
        // write finishes.
        editor.apply();
    }

    public static void writeCommonLong(Context oContext, String key, long value) {
        writeLong(oContext, COMMON_PREF_FILE, key, value);
    }
}
