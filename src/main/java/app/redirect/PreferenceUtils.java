/*
 * Static helpers over one private preferences file, fetched from the context on each call. Each
 * put opens a fresh editor and commits synchronously, returning whether the write succeeded.
 * Getters return "", false or 0 when a key is missing.
 */
package app.redirect;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
    public static boolean putString2(Context context, String key, String value) {
        return getEditor(context).putString(key, value).commit();
    }

    public static String getString2(Context context,String key) {
        return getPreferences(context).getString(key, "");
    }

    public static boolean putBoolean2(Context context,String key, boolean value) {
        return getEditor(context).putBoolean(key, value).commit();
    }

    public static boolean getBoolean2(Context context,String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static int getInt2(Context context,String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static android.content.SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("zmall_preference", Context.MODE_PRIVATE);
    }

    public static boolean isWwwEnvironment (Context context) {
        // Unlike getBoolean2, this flag reads as true when it has never been set.
        return PreferenceUtils.getPreferences(context).getBoolean("IS_WWW_ENVIRONMENT", true);
    }

    public static void setWwwEnvironment(Context context, boolean isWWW) {
        PreferenceUtils.getEditor(context).putBoolean("IS_WWW_ENVIRONMENT", isWWW).commit();
    }
}
