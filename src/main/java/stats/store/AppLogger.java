package stats.store;

import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import cn.dradaria.analytic.util.AppUtil;
import deviceid.DeviceIdProvider;

/** Logging and small helpers of the ReYun statistics SDK. */
public final class AppLogger {
    /** Texts longer than this are sent gzipped. */
    private static final int COMPRESS_THRESHOLD = 1024;

    private AppLogger() {
    }

    public static void log(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    public static void logException(Exception e) {
        Log.e(StatsTag.TAG, "exception", e);
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public static String requireOrDefault(String value, String def, String msg) {
        if (isEmpty(value)) {
            warn(StatsTag.TAG, msg);
            return def;
        }
        return value;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Keeps one event in the local store until it is uploaded. */
    public static void saveEvent(Context context, String event, byte[] data) {
        EventDatabase db = EventDatabase.getInstance(context);
        db.openDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put("value", data);
            values.put("priority", (int) (System.currentTimeMillis() / 1000));
            db.insertGame(values);
        } finally {
            db.closeDatabase();
        }
        debug(LogTag.TAG, "saved event " + event);
    }

    /** Drops stored events older than the given number of seconds. */
    public static void saveExpiredTime(Context context, int seconds) {
        if (seconds <= 0) {
            return;
        }
        EventDatabase db = EventDatabase.getInstance(context);
        db.openDatabase();
        try {
            db.deleteGamesOlderThan(seconds);
        } finally {
            db.closeDatabase();
        }
    }

    public static boolean shouldCompress(String data) {
        return data != null && data.length() > COMPRESS_THRESHOLD;
    }

    public static String compress(String data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data.getBytes("UTF-8"));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            logException(e);
            return "";
        }
    }

    public static String getNonce() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getDeviceIdForApi(Context context, String def) {
        String id = DeviceIdProvider.getInstance(context).getDeviceId();
        return isEmpty(id) ? def : id;
    }

    public static String getAppVersionName(Context context, String def) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return isEmpty(name) ? def : name;
        } catch (Exception e) {
            return def;
        }
    }

    public static String getAndroidId(Context context) {
        return AppUtil.getAndroidId(context);
    }

    /** 1 when the device's push app can take encrypted events, else 0. */
    public static int checkAesToPush(Context context) {
        return AppUtil.canTransferDataToPush(context) ? 1 : 0;
    }

    /** 1 when the device's traffic-control service can take encrypted events, else 0. */
    public static int checkAesToTraffic(Context context) {
        return AppUtil.canTransferDataToTrafficControl(context) ? 1 : 0;
    }

    public static boolean canUploadNow(Context context) {
        return isNetworkAvailable(context);
    }

    /** Duration in seconds between two times in milliseconds. */
    public static long calculateDuration(long start, long end) {
        return Math.max(0L, (end - start) / 1000L);
    }
}
