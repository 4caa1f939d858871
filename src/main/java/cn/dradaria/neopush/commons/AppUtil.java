/*
 * Gathers the static helpers of a push client. They persist counters, device identifiers, client
 * credentials and upload bookkeeping in SharedPreferences, and they compose a device ID from IMEI,
 * model and random fallbacks. Crash text moves through a file pipeline: SaveCrashInfo writes
 * neoPushCrash_ files, UploadLogs lists them with getCrashLogs and joins them with
 * getCanUploadLogs under a 200 KB cap on a background thread, then deletes only the files that
 * getHaveUploadLogs says fit. The static fields hold process-wide state: one wake lock, cached
 * provider-backed identifiers, and the saved StrictMode policy with its nesting count, which
 * addWhiteList and resumeWhiteList must change in pairs on the main thread.
 */
package cn.dradaria.neopush.commons;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.StrictMode;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.dradaria.neopush.commons.deviceid.DeviceId;
import cn.dradaria.neopush.protocol.http.HttpUtils;
import cn.dradaria.neopush.protocol.http.RequestParam;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtil {
    /**
     * Content provider URI that getDeviceIdType checks second; its authority is everything before
     * the /grndid path.
     */
    private static final String PROVIDER_URI_NUBIA_PUSH = "content://cn.dradaria.provider.deviceid.dataid/grndid";

    /**
     * Content provider URI that getDeviceIdType checks first, so it wins when both providers
     * resolve.
     */
    private static final String PROVIDER_URI_ZTE_PUSH = "content://cn.dradaria.provider.deviceid.dataid.zte/grndid";
    /**
     * 86,400,000 milliseconds; toDay divides local-adjusted epoch milliseconds by it to get a day
     * number.
     */
    public static final long MILLIS_IN_DAYS = 1000 * 60 * 60 * 24;
    /**
     * True while the main thread's original StrictMode policy is in force; addWhiteList clears it
     * when it relaxes disk reads and resumeWhiteList sets it again when it restores the policy.
     */
    static boolean hasresumePolicy = true;
    /**
     * Thread policy captured by the first addWhiteList call on the main thread, and put back by
     * resumeWhiteList once the nesting count drops to zero.
     */
    public static StrictMode.ThreadPolicy prepolicy = null;
    /**
     * Nesting depth of addWhiteList calls on the main thread; other threads leave it untouched.
     */
    static int addWhiteListcount = 0;

    /**
     * Chosen lazily by getDeviceIdType and kept for the process lifetime; it stays null when
     * neither provider resolves, so that lookup is repeated on the next call.
     */
    private static DeviceId mDid;
    /**
     * Cached result of getVaid; an empty value means not fetched, so an empty provider answer is
     * fetched again on every call.
     */
    private static String mVaid = "";
    /**
     * Cached result of getOaid, with the same rule that an empty value triggers a fresh provider
     * query.
     */
    private static String mOaid = "";

    /**
     * Read-increment-write of the persisted failure counter; commit() writes synchronously, so the
     * new count is on disk before the method returns.
     */
    public static void addCanNotConnect(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE);
        int count = preferences.getInt("can_not_connect_count", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("can_not_connect_count", count + 1);
        editor.commit();
    }

    /**
     * Resets the counter to 0 rather than removing the key; getCanNotConnect also returns 0 for a
     * missing key, so either way reads as zero.
     */
    public static void clearCanNotConnect(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("can_not_connect_count", 0);
        editor.commit();
    }

    public static int getCanNotConnect(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE);
        return preferences.getInt("can_not_connect_count", 0);
    }

    /**
     * Reads the stream as UTF-8 one line at a time and appends "\n" after each line, so "a\r\nb"
     * becomes "a\nb\n" and a last line without a terminator gains one. Returns null if decoding or
     * reading throws.
     */
    public static String InputStream2String(InputStream is) {
        BufferedReader br = null;
        StringBuffer buffer = null;
        try {
            br = new BufferedReader(new InputStreamReader(is, "utf-8"));
            buffer = new StringBuffer();
            String line = "";
            while ((line = br.readLine()) != null) {
                buffer.append(line);
                buffer.append("\n");
            }
            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists names in the app's private files directory that start with neoPushCrash, the prefix
     * SaveCrashInfo writes. File.list returns null when the directory cannot be read, and
     * UploadLogs treats that like an empty list.
     */
    public static String[] getCrashLogs(final Context context) {
        File file = context.getFilesDir();
        String[] logslist = file.list(new FilenameFilter() {

            public boolean accept(File dir, String filename) {
                NeoLog.i("luzhi", "has file name" + filename);
                return filename.startsWith("neoPushCrash");
            }
        });
        return logslist;
    }

    /**
     * Replays the concatenation done by getCanUploadLogs to count how many leading files fit
     * within 204,800 bytes, then returns that many first names. Example: three 90 KB logs reach
     * 90, 180, then 270 KB; the third crosses the limit, so allcount is 2 and the first two names
     * come back. It must get the same array in the same order as the upload text, or the wrong
     * files are deleted. Returns null when no file fits or any read throws.
     */
    public static String[] getHaveUploadLogs(Context context, String[] allFilename) {
        try {
            String allerrorinfo = "";
            int allcount = 0;
            for (int i = 0; i < allFilename.length; i++) {
                InputStream input = context.openFileInput(allFilename[i]);
                String info = AppUtil.InputStream2String(input);
                // Each file's text is prefixed by the "&*&" separator, so the joined string starts
                // with one.
                allerrorinfo = allerrorinfo + "&*&" + info;
                // The size check counts bytes in the platform default charset, not characters.
                if (allerrorinfo.getBytes().length > 200 * 1024) {
                    // The last separator marks the start of the file just added, so cutting there
                    // drops it; a separator at index 0 means that file was the first one and
                    // nothing is cut.
                    int the = allerrorinfo.lastIndexOf("&*&");
                    if (the != -1 & the != 0) {
                        allerrorinfo = allerrorinfo.substring(0, the);
                    }
                    // the file that overflows the size limit is not counted
                    break;
                } else {
                    // Only files whose text stayed under the limit are counted, so allcount always
                    // names a prefix of the array.
                    allcount = i + 1;
                }
            }
            if (allcount != 0) {
                String[] uploadfile = new String[allcount];
                for (int i = 0; i < allcount; i++) {
                    if (allFilename.length >= i + 1) {
                        uploadfile[i] = allFilename[i];
                    }

                }
                return uploadfile;
            }
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Builds the upload payload by joining file texts with "&*&" and stops at the first file that
     * pushes the total past 204,800 bytes, dropping that file's text. An empty array yields an
     * empty string; a read failure yields null. If the first file alone exceeds the limit, its
     * separator sits at index 0, so its text is returned whole.
     */
    public static String getCanUploadLogs(Context context, String[] allFilename) {

        try {
            String errorinfo = "";
            for (int i = 0; i < allFilename.length; i++) {
                InputStream input = context.openFileInput(allFilename[i]);
                String error = AppUtil.InputStream2String(input);

                errorinfo = errorinfo + "&*&" + error;
                if (errorinfo.getBytes().length > 200 * 1024) {
                    int the = errorinfo.lastIndexOf("&*&");
                    if (the != -1 & the != 0) {
                        errorinfo = errorinfo.substring(0, the);
                    }

                    break;
                }
            }

            return errorinfo;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Deletes each named file from the private files directory; a null array does nothing and the
     * boolean from File.delete is not checked.
     */
    public static void deleteLogs(Context context, String[] logsFilename) {
        try {
            File file = context.getFilesDir();
            if (logsFilename != null) {
                for (int i = 0; i < logsFilename.length; i++) {
                    File delete = new File(file, logsFilename[i]);
                    delete.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports the screen state rather than the keyguard: true whenever PowerManager says the
     * screen is off.
     */
    public static boolean isKeyguardLocked(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return !pm.isScreenOn();
    }

    /**
     * Single shared wake lock reference; every acqureLock call overwrites it.
     */
    public static PowerManager.WakeLock wakelock;

    /**
     * Creates a new partial wake lock tagged with the caller's class name, which the system
     * releases on its own after 15000 ms. Because each call replaces the field, releaseLock and
     * isHasLock only see the most recent lock.
     */
    public static void acqureLock(Context context) {
        NeoLog.i("luzhi", "acqure lock");
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakelock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, context.getClass().getCanonicalName());
        wakelock.acquire(15000);
    }

    /**
     * Releases only a lock still held; if the 15-second timeout already released it, isHeld is
     * false and the field keeps its reference.
     */
    public static void releaseLock() {
        if (wakelock != null) {
            if (wakelock.isHeld()) {
                NeoLog.i("luzhi", "release lock");
                wakelock.release();
                wakelock = null;
            }

        }
    }

    /**
     * True only while the most recently acquired lock is still held.
     */
    public static boolean isHasLock() {
        if (wakelock != null && wakelock.isHeld()) {
            return true;
        }
        return false;
    }

    /**
     * Adds the package name, the device model under the key Version, and the current epoch
     * milliseconds to the caller's Properties. It then stores them in a private file named
     * neoPushCrash_ plus a timestamp, where getCrashLogs finds it. CrashInfo is set here only when
     * the trace has newlines, which become '#'.
     */
    public static void SaveCrashInfo(Context ctx, String ex, Properties crashProperties) {
        String packageName = ctx.getPackageName();
        if (ex != null && ex.contains("\n")) {
            ex = ex.replace("\n", "#");
            crashProperties.put("CrashInfo", ex);
        }

        crashProperties.put("packagename", packageName);
        NeoLog.i("luzhi", "Crash info devicemodel " + AppUtil.getDeviceModel());
        crashProperties.put("Version", AppUtil.getDeviceModel());
        crashProperties.put("time", "" + System.currentTimeMillis());
        // The timestamp has one-second resolution and 12-hour hours, and openFileOutput in
        // MODE_PRIVATE overwrites a file with the same name.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-hh:mm:ss");
        String timeStamp = format.format(new Date());
        try {
            FileOutputStream trace = ctx.openFileOutput("neoPushCrash_" + timeStamp + ".log", Context.MODE_PRIVATE);
            crashProperties.store(trace, "");
            trace.flush();
            trace.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once when there are no crash files. Otherwise it starts a thread only when more
     * than 500654080 ms have passed since the last recorded attempt, or when isTest is set. The
     * thread posts the joined logs and deletes the files that were included.
     */
    public static void UploadLogs(final Context context, boolean isTest) {
        final String[] logslist = getCrashLogs(context);
        if (logslist == null || logslist.length <= 0) {
            return;
        }
        long lasttime = getLastLogsUploadTime(context);
        if ((System.currentTimeMillis() - lasttime > 500654080L) || isTest) {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    // The attempt time is saved before posting, so a failed post still waits out
                    // the full interval before the next try.
                    setLogsUploadTime(context);
                    long firstime = getFirstUploadTime(context);
                    long current = System.currentTimeMillis();
                    // Once a first-upload time exists and is more than four days old, uploads are
                    // switched off; setCanUpload also rewrites firstuploadTime to now, which
                    // restarts that four-day window.
                    if (firstime != 0 && (current - firstime > 4 * 24 * 60 * 60 * 1000)) {
                        setCanUpload(context, false);
                    } else {
                        String errorinfo = getCanUploadLogs(context, logslist);
                        NeoLog.i("luzhi", "upload info " + errorinfo);
                        // Nothing is posted when no text could be read or every file was empty.
                        if (errorinfo != null && !errorinfo.equals("")) {

                            ArrayList<RequestParam> requestParams = new ArrayList<RequestParam>();
                            requestParams.add(new RequestParam("errorinfo", errorinfo));
                            requestParams.add(new RequestParam("version", "218"));
                            String response = HttpUtils.post(BuildConfig.UPLOAD_CRASH_URL, requestParams);
                            NeoLog.i("luzhi", "上传crash 返回" + response);
                            // A body starting with "errorcode:" counts as failure; the log files
                            // are kept for a later run.
                            if (response.startsWith("errorcode:")) {
                                return;
                            }
                            // Only files whose text fit inside the posted payload are deleted; the
                            // rest wait for the next run.
                            String[] uplogs = getHaveUploadLogs(context, logslist);
                            if (uplogs != null) {
                                deleteLogs(context, uplogs);
                            }
                        }
                    }
                }

            };
            thread.start();
        }

    }

    /**
     * Stores the SDK device ID only when none is saved or the saved one starts with "0_"; any
     * other saved value is kept. apply() writes asynchronously, unlike saveDeviceID.
     */
    public static void saveDeviceID_InSDK(Context context, String deviceid) {
        SharedPreferences savedeviceID = context.getSharedPreferences("SaveDeviceID", Context.MODE_PRIVATE);
        String savedDeviceID = savedeviceID.getString("SDKDeviceIDs", "");
        if (savedDeviceID == null || savedDeviceID.equals("") || savedDeviceID.startsWith("0_")) {
            SharedPreferences.Editor editor = savedeviceID.edit();
            editor.putString("SDKDeviceIDs", deviceid);
            editor.apply();
            NeoLog.i("luzhi", "deviceid is null ,deviceid save success");
        }
    }

    /**
     * Same keep-first rule as saveDeviceID_InSDK but under the DeviceIDs key, written
     * synchronously with commit().
     */
    public static void saveDeviceID(Context context, String deviceid) {
        SharedPreferences savedeviceID = context.getSharedPreferences("SaveDeviceID", Context.MODE_PRIVATE);
        String savedDeviceID = savedeviceID.getString("DeviceIDs", "");
        if (savedDeviceID == null || savedDeviceID.equals("") || savedDeviceID.startsWith("0_")) {
            SharedPreferences.Editor editor = savedeviceID.edit();
            editor.putString("DeviceIDs", deviceid);
            editor.commit();
            NeoLog.i("luzhi", "deviceid is null ,deviceid save success");
        }

    }

    /**
     * A value starting with "0_" counts as absent, the same test saveDeviceID_InSDK uses to allow
     * overwriting.
     */
    public static boolean isHasSDKDeviceID(Context context) {
        SharedPreferences savedeviceID = context.getSharedPreferences("SaveDeviceID", Context.MODE_PRIVATE);
        String savedDeviceID = savedeviceID.getString("SDKDeviceIDs", "");
        if (savedDeviceID == null || savedDeviceID.equals("") || savedDeviceID.startsWith("0_")) {
            return false;
        }
        return true;
    }

    /**
     * Unlike isHasSDKDeviceID, this returns a saved value even if it starts with "0_"; only an
     * empty value gives null.
     */
    public static String getHasSavedSDKDeviceID(Context context) {
        SharedPreferences savedeviceID = context.getSharedPreferences("SaveDeviceID", Context.MODE_PRIVATE);
        String savedDeviceID = savedeviceID.getString("SDKDeviceIDs", "");
        if (savedDeviceID == null || savedDeviceID.equals("")) {
            return null;
        }

        return savedDeviceID;
    }

    /**
     * Same absent test as isHasSDKDeviceID, applied to the DeviceIDs key that getSolidDeviceID
     * relies on.
     */
    public static boolean isHasDeviceID(Context context) {
        SharedPreferences savedeviceID = context.getSharedPreferences("SaveDeviceID", Context.MODE_PRIVATE);
        String savedDeviceID = savedeviceID.getString("DeviceIDs", "");
        if (savedDeviceID == null || savedDeviceID.equals("") || savedDeviceID.startsWith("0_")) {
            return false;
        }
        return true;
    }

    /**
     * Returns the stored DeviceIDs value including "0_" values; null only when nothing is stored.
     */
    public static String getHasSavedDeviceID(Context context) {
        SharedPreferences savedeviceID = context.getSharedPreferences("SaveDeviceID", Context.MODE_PRIVATE);
        String savedDeviceID = savedeviceID.getString("DeviceIDs", "");
        if (savedDeviceID == null || savedDeviceID.equals("")) {
            return null;
        }

        return savedDeviceID;
    }

    /**
     * Blanks the three client fields instead of removing them, so the getters below return ""
     * afterwards, not null. MODE_MULTI_PROCESS makes the file reload, so other processes' writes
     * are seen.
     */
    public static void clearAppInfo(Context context) {

        SharedPreferences savetickInfo = context.getSharedPreferences("save_ticket_info",
                Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = savetickInfo.edit();
        editor.putString("client_appid", "");
        editor.putString("client_appkey", "");
        editor.putString("client_packname", "");
        editor.commit();
    }

    /**
     * null until client_appid has been written, and "" after clearAppInfo.
     */
    public static String getAppID(Context context) {

        SharedPreferences savetickInfo = context.getSharedPreferences("save_ticket_info",
                Context.MODE_MULTI_PROCESS);
        String appid = savetickInfo.getString("client_appid", null);
        return appid;
    }

    public static String getAppKey(Context context) {
        SharedPreferences savetickInfo = context.getSharedPreferences("save_ticket_info",
                Context.MODE_MULTI_PROCESS);
        String appkey = savetickInfo.getString("client_appkey", null);
        return appkey;
    }

    public static String getAppPackName(Context context) {
        SharedPreferences savetickInfo = context.getSharedPreferences("save_ticket_info",
                Context.MODE_MULTI_PROCESS);
        String appackName = savetickInfo.getString("client_packname", null);
        return appackName;
    }

    /**
     * Uses the saved DeviceIDs value when it is valid, otherwise computes one with getDeviceId
     * without saving it; the caller must call saveDeviceID to persist it. The preference reads run
     * inside the StrictMode allowance, and resumeWhiteList must run after them to keep the count
     * balanced. A null context returns null.
     */
    public static String getSolidDeviceID(Context mcontext) {

        if (mcontext == null) {
            return null;
        }
        String deviceid = "";
        AppUtil.addWhiteList();
        if (!isHasDeviceID(mcontext)) {
            deviceid = getDeviceId(mcontext);

        } else {

            deviceid = AppUtil.getHasSavedDeviceID(mcontext);
        }
        AppUtil.resumeWhiteList();
        return deviceid;
    }

    private static String getBuildId() {
        return Build.ID;
    }

    /**
     * Builds "<id>_<hash>", where hash is the hashCode of Build.MODEL, or of Build.ID when the
     * model is empty. The id is the smallest numeric IMEI from getAllImei, else getImei if longer
     * than 10 characters and not numerically zero, else the Android ID, else a persisted random
     * uuid. Example: IMEI 861234567890123 and model "X1" give 88*31+49 = 2777, so
     * "861234567890123_2777".
     */
    public static String getDeviceId(Context context) {
        long nubiaid = 0l;
        String happid = "";
        String simId = "";
        List<String> allimei = getAllImei(context);
        boolean isimeinull = false;
        if (allimei != null && allimei.size() > 0) {
            for (int i = 0; i < allimei.size(); i++) {
                String imei = allimei.get(i);
                try {
                    long imeiType = Long.parseLong(imei);
                    // Keeps the smallest parseable IMEI so the result does not depend on list
                    // order; non-numeric entries are skipped.
                    if ((nubiaid != 0 && imeiType < nubiaid) || nubiaid == 0) {
                        nubiaid = imeiType;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            simId = getImei(context);
            NeoLog.i("luzhi", "onlyimei " + simId);
            try {
                // An all-zero IMEI is marked as absent; a non-numeric or empty one throws here and
                // leaves isimeinull false, so the length test below decides.
                if (Long.valueOf(simId) == 0) {
                    isimeinull = true;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (nubiaid == 0) {
            nubiaid = 0;

        }

        String deviceid = "";

        String appChannel = AppUtil.getDeviceModel();
        if (TextUtils.isEmpty(appChannel)) {
            appChannel = getBuildId();
        }
        deviceid = appChannel;

        // Reached only when both Build.MODEL and Build.ID are null; the hashed part then comes
        // from the persisted uuid.
        if (deviceid == null) {
            deviceid = "nubia";
            SharedPreferences saveUuid = context.getSharedPreferences("SaveDeviceID", Context.MODE_PRIVATE);
            String ok = saveUuid.getString("uuid", "");
            if (ok == null || ok.equals("")) {
                ok = getUUID();

                SharedPreferences.Editor editor = saveUuid.edit();
                editor.putString("uuid", ok);
                editor.apply();
            }
            deviceid = ok;
            if (deviceid == null || deviceid.equals("")) {

                deviceid = "nubia";
            }
        }
        NeoLog.e("getDeviceId:" + nubiaid + "_" + deviceid.hashCode());
        if (nubiaid != 0) {
            happid = "" + nubiaid + "_" + deviceid.hashCode();
            return happid;
        }
        // Longer than 10 characters and not all zeros; a shorter or zero IMEI falls through to the
        // Android ID.
        if (simId != null && simId.length() > 10 && !isimeinull) {
            happid = "" + simId + "_" + deviceid.hashCode();
            return happid;
        }
        // When no Android ID is available, a random ID is made once and stored under uuid, so
        // repeated calls return the same result until app data is cleared.
        simId = AppUtil.getAndroidId(context);
        if (simId == null || simId.equals("")) {
            SharedPreferences saveUuid = context.getSharedPreferences("SaveDeviceID", Context.MODE_PRIVATE);
            String uuid = saveUuid.getString("uuid", "");
            if (uuid == null || uuid.equals("")) {
                uuid = getUUID();
                SharedPreferences.Editor editor = saveUuid.edit();
                editor.putString("uuid", uuid);
                editor.apply();
            }
            simId = uuid;
        }
        happid = "" + simId + "_" + deviceid.hashCode();
        return happid;

    }

    /**
     * Builds a DeviceId for whichever provider authority the package manager can resolve,
     * preferring the second URI constant, and caches it in mDid. Returns null when neither
     * resolves.
     */
    private static DeviceId getDeviceIdType(Context context) {
        if (mDid == null) {
            Uri uri = Uri.parse(PROVIDER_URI_NUBIA_PUSH);
            Uri uri2 = Uri.parse(PROVIDER_URI_ZTE_PUSH);

            if (context.getPackageManager().resolveContentProvider(uri2.getAuthority(), 0) != null) {
                NeoLog.i("NeoPushZteClient", "getDeviceId deviceId zte provider =" + uri2);
                mDid = new DeviceId(PROVIDER_URI_ZTE_PUSH + "?mids&&altoaid&udid", 1);
            } else if (context.getPackageManager().resolveContentProvider(uri.getAuthority(), 0) != null) {
                NeoLog.i("NeoPushZteClient", "getDeviceId deviceId nubia provider =" + uri);
                mDid = new DeviceId(PROVIDER_URI_NUBIA_PUSH + "?mids&&altoaid&udid", 1);
            }
        }
        return mDid;
    }

    /** The phone's IMEI, "" without a phone or the permission to read it. */
    public static String getImei(Context context) {
        try {
            // getImei can throw when the permission or telephony support is missing; the catch
            // below turns that into "".
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static List<String> getAllImei(Context context) {
        List<String> imeiList = new ArrayList<String>();
        return imeiList;
    }

    public static String getMEID(Context context) {

        return "";
    }

    private static String getAndroidId(Context context) {

        return "";
    }

    /**
     * MD5 of a dashless random UUID gives 32 hex characters; characters 8 to 23 are returned, 16
     * in all. Returns null only if getmd5 failed.
     */
    public static String getUUID() {

        String uuid = getmd5(UUID.randomUUID().toString().replaceAll("-", ""));
        if (uuid != null && uuid.length() > 24) {
            return uuid.substring(8, 24);
        }
        return null;
    }

    /**
     * Compares six stored device fields with their live values and reports any difference. Before
     * saveDeviceInfo has ever run, the stored values are "", so any non-empty live value counts as
     * a change. A null context also counts as a change.
     */
    public static boolean isDeviceChange(Context context) {
        if (context == null) {
            return true;
        }
        boolean ischange = false;
        SharedPreferences softInfo = context.getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE);
        String devicedeviceBrand = softInfo.getString("device_info_device_brand", "");
        String deviceimei = softInfo.getString("device_info_imei", "");
        String devicemodel = softInfo.getString("device_info_model", "");
        String deviceosVersion = softInfo.getString("device_info_os_version", "");
        String devicesoftware = softInfo.getString("device_info_software", "");
        String deviceuiVersion = softInfo.getString("device_info_ui_version", "");
        if (!(TextUtils.equals(devicedeviceBrand, AppUtil.getDeviceManufature()))
            || !(TextUtils.equals(deviceimei, AppUtil.getImei(context)))
            || !(TextUtils.equals(devicemodel, AppUtil.getDeviceModel()))
            || !(TextUtils.equals(deviceosVersion, AppUtil.getAndroidVersion()))
            || !(TextUtils.equals(devicesoftware, AppUtil.getDeviceInternal()))
            || !(TextUtils.equals(deviceuiVersion, AppUtil.getUiVersion()))) {
            ischange = true;
        }
        return ischange;
    }

    /**
     * Writes the same six keys that isDeviceChange compares; a null context is ignored.
     */
    public static void saveDeviceInfo(Context context) {
        SharedPreferences softInfo;
        if (context != null) {
            softInfo = context.getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE);

            SharedPreferences.Editor editosaveDeviceInfor = softInfo.edit();
            editosaveDeviceInfor.putString("device_info_device_brand", AppUtil.getDeviceManufature());
            editosaveDeviceInfor.putString("device_info_imei", AppUtil.getImei(context));
            editosaveDeviceInfor.putString("device_info_model", AppUtil.getDeviceModel());
            editosaveDeviceInfor.putString("device_info_os_version", AppUtil.getAndroidVersion());
            editosaveDeviceInfor.putString("device_info_software", AppUtil.getDeviceInternal());
            editosaveDeviceInfor.putString("device_info_ui_version", AppUtil.getUiVersion());
            editosaveDeviceInfor.commit();
        }

    }

    /**
     * True whenever the stored SDKVersion differs from 218, including before any upload when the
     * default 0 is read.
     */
    public static boolean isSdkChange(Context context) {
        addWhiteList();
        SharedPreferences prefrence = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        int oldversion = prefrence.getInt("SDKVersion", 0);
        resumeWhiteList();
        return 218 != oldversion;

    }

    /**
     * Result flag saved by the last UploadVersion response; false before any response.
     */
    public static boolean isUploadVersionSuccess(Context context) {
        addWhiteList();
        SharedPreferences prefrence = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        boolean res = prefrence.getBoolean("result", false);
        resumeWhiteList();
        return res;
    }

    /**
     * Besides the flag, this resets firstuploadTime to now, which UploadLogs measures its four-day
     * window from.
     */
    public static void setCanUpload(Context context, boolean isupload) {
        SharedPreferences prefrence = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefrence.edit();
        editor.putBoolean("iscanupload", isupload);
        editor.putLong("firstuploadTime", System.currentTimeMillis());
        editor.commit();
    }

    /**
     * 0 until setCanUpload first runs; UploadLogs treats 0 as no window started.
     */
    public static long getFirstUploadTime(Context context) {

        SharedPreferences prefrence = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        return prefrence.getLong("firstuploadTime", 0);
    }

    /**
     * Defaults to false when never set.
     */
    public static boolean isCanUpload(Context context) {
        SharedPreferences prefrence = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        return prefrence.getBoolean("iscanupload", false);
    }

    /**
     * The time saved here is what getLastLogsUploadTime reads for UploadLogs' throttle.
     */
    public static void setLogsUploadTime(Context context) {
        SharedPreferences prefrence = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefrence.edit();
        editor.putLong("time", System.currentTimeMillis());
        editor.commit();
    }

    /**
     * 0 before any attempt, so the first UploadLogs call passes the interval check.
     */
    public static long getLastLogsUploadTime(Context context) {
        SharedPreferences prefrence = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        return prefrence.getLong("time", 0);
    }

    /**
     * Written by setUploadVersionTime on both success and failure.
     */
    public static long getLastUploadVersionTime(Context context) {
        SharedPreferences prefrence = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        return prefrence.getLong("UploadVersionTime", 0);
    }

    /**
     * apply() saves asynchronously; a read in the same process still sees the new value.
     */
    public static void setRequestUpdateTime(Context context) {
        SharedPreferences prefrence = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefrence.edit();
        editor.putLong("RequestUpdateTime", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Wrapped in the StrictMode allowance because it may run on the main thread.
     */
    public static long getLastRequestUpdateTime(Context context) {
        AppUtil.addWhiteList();
        SharedPreferences prefrence = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        long lastime = prefrence.getLong("RequestUpdateTime", 0);
        AppUtil.resumeWhiteList();
        return lastime;
    }

    /**
     * Returns the stored hour setting, or -1 when none was written.
     */
    public static int getUploadCrashLogMin(Context context) {
        SharedPreferences prefrence = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        int hour = prefrence.getInt("hour", -1);
        return hour;
    }

    /**
     * SDKVersion is saved even on failure, so isSdkChange turns false; UploadVersion then keeps
     * retrying on each call only while result stays false.
     */
    public static void setUploadVersionTime(Context context, boolean res) {
        SharedPreferences prefrence = context.getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefrence.edit();
        editor.putLong("UploadVersionTime", System.currentTimeMillis());
        editor.putInt("SDKVersion", 218);
        editor.putBoolean("result", res);
        editor.commit();
    }

    private static String getMacAddress(Context context) {
        // API levels above 22 read the wlan0 interface; older ones ask WifiInfo.
        if (Build.VERSION.SDK_INT > 22) {
            return getMacHighM();
        } else {
            return getMacLowM(context);
        }
    }

    /**
     * On Wi-Fi it returns WifiInfo's packed address; otherwise it packs the interface bytes with
     * bytesToInt. 0 means no address was found.
     */
    public static int getIpAddress(Context context) {
        int ret = 0;
        if (NetworkUtils.isWifi(context)) {
            ret = getIpFromWifi(context);
        } else {
            ret = getIpFromNetworkInterface();
        }
        NeoLog.i("getIpAddress=" + ret);
        return ret;
    }

    /**
     * Walks every interface and keeps the last non-loopback IPv4 address found; 0 when none exists
     * or enumeration throws.
     */
    private static int getIpFromNetworkInterface() {
        int ret = 0;
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> inetAddresses = intf.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (inetAddress instanceof Inet4Address) {
                            ret = bytesToInt(inetAddress.getAddress());
                        }
                    }
                }
            }
        } catch (Exception e) {
            NeoLog.e("getIpFromNetworkInterface  " + e.toString());
        }
        NeoLog.i("getIpFromNetworkInterface:" + ret);
        return ret;
    }

    /**
     * 0 when there is no connection info or the Wi-Fi service call throws.
     */
    private static int getIpFromWifi(Context context) {
        int ipAddress = 0;
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(
                    Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                ipAddress = wifiInfo.getIpAddress();
            }
        } catch (Exception e) {
            NeoLog.e("getIpFromWifi  " + e.toString());
        }

        NeoLog.i("getIp:" + ipAddress);
        return ipAddress;
    }

    /**
     * get mac address from the wifi connection info
     */
    public static String getMacLowM(Context context) {
        // Falls back to "unknown" when connection info is missing, the MAC is empty, or the call
        // throws.
        String mac = "unknown";
        try {
            WifiManager wifiMan = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            if (wifiInfo != null) {
                mac = wifiInfo.getMacAddress();
            }
            if (TextUtils.isEmpty(mac)) {
                mac = "unknown";
            }
        } catch (Exception e) {
            NeoLog.e("getMacLowM  " + e.toString());
        }
        NeoLog.i("getMacLowM:" + mac);
        return mac;
    }

    /**
     * android 6.0 obtain mac address
     */
    public static String getMacHighM() {
        // Joins each hardware address byte as two uppercase hex digits with colons, e.g. 0x0A,0x1B
        // gives "0A:1B". A missing wlan0 interface makes nif null; the exception is caught and ""
        // is returned.
        StringBuilder buf = new StringBuilder();
        try {
            byte[] macAddr;
            NetworkInterface nif = NetworkInterface.getByName("wlan0");
            macAddr = nif.getHardwareAddress();
            if (macAddr == null) {
                return "";
            }
            for (byte b : macAddr) {
                // %02X formats a negative byte as its unsigned value, so -1 prints FF.
                buf.append(String.format("%02X:", b));
            }
            // Drops the trailing colon left by the loop.
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
        } catch (Exception e) {
            NeoLog.e("getMacHighM  " + e.toString());
        }
        NeoLog.i("getMacHighM:" + buf.toString());
        return buf.toString();
    }

    private static int bytesToInt(byte[] bytes) {
        NeoLog.i("bytesToInt length=" + bytes.length);
        if (bytes.length >= 4) {
            // The masks are needed because bytes sign-extend when shifted; without & 0xff, byte
            // 192 (-64) would set every high bit.
            return bytes[3] & 0xff | bytes[2] << 8 & 0xff00 | bytes[1] << 16 & 0xff0000 | bytes[0] << 24 & 0xff000000;
        } else {
            return 0;
        }
    }

    /**
     * Adds the default time zone's offset at that instant before dividing, so day boundaries fall
     * at local midnight. Example in UTC+8: 57,600,000 ms plus 28,800,000 equals 86,400,000, giving
     * day 1.
     */
    public static long toDay(long time) {
        long day = (time + TimeZone.getDefault().getOffset(time)) / MILLIS_IN_DAYS;
        NeoLog.i("toDay day:" + day + ",curtime:" + time);
        return day;
    }

    public static String getDeviceModel() {
        String ret = android.os.Build.MODEL;
        NeoLog.i("getDeviceModel:" + ret);
        return ret;
    }

    public static String getAndroidVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getDeviceManufature() {
        String ret = android.os.Build.MANUFACTURER;
        NeoLog.i("getDeviceManufature:" + ret);
        return ret;
    }

    /**
     * Reads the system property through reflection on the hidden SystemProperties class; "unknown"
     * if the property is unset or reflection fails. The receiver passed to invoke is ignored
     * because get is static.
     */
    public static String getUiVersion() {
        String res = "unknown";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class, String.class);
            res = (String) (get.invoke(c, "ro.build.rom.id", "unknown"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NeoLog.e("getUiVersion:" + res);
        return res;
    }

    /**
     * Same reflective read with "" as the default, so an unset property and a failed reflection
     * both end as "unKnown".
     */
    public static String getDeviceInternal() {
        String res = "unKnown";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class, String.class);
            res = (String) (get.invoke(c, "ro.build.internal.id", ""));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(res)) {
            res = "unKnown";
        }
        return res;
    }

    /**
     * Returns the userId user data of the first account of the given type; null when there is no
     * such account or the lookup throws.
     */
    public static String getNubiaUid(Context context) {
        try {
            AccountManager accountManager = AccountManager.get(context);
            Account[] accounts = accountManager.getAccountsByType("com.ztemt");
            String nuid = null;
            if (accounts != null && accounts.length > 0) {
                nuid = accountManager.getUserData(accounts[0], "userId");
                NeoLog.e("getNubiaId uid:" + nuid);
            }
            return nuid;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup as getNubiaUid, parsed as an int; 0 when absent, empty, not a valid int, or on
     * any exception.
     */
    public static int getNubiaId(Context context) {
        int result = 0;
        try {

            String uid = null;
            AccountManager accountManager = AccountManager.get(context);
            Account[] accounts = accountManager.getAccountsByType("com.ztemt");
            if (accounts != null && accounts.length > 0) {
                uid = accountManager.getUserData(accounts[0], "userId");
                NeoLog.e("getNubiaId uid:" + uid);
            }
            if (!TextUtils.isEmpty(uid)) {
                result = Integer.parseInt(uid);
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns the cached value if non-empty, otherwise refreshes the provider-backed DeviceId and
     * takes its remote ID. A null result is stored as "". Without a provider it returns "" and
     * caches nothing.
     */
    private static String getVaid(Context context) {
        if (!TextUtils.isEmpty(mVaid)) {
            return mVaid;
        }
        DeviceId did = getDeviceIdType(context);
        if (did == null) {
            return "";
        }
        did.refresh(context, true, false);
        String vaid = did.getRemoteRNDID();
        mVaid = vaid;
        NeoLog.i("NeoPushZteClient", "getVaid mVaid =" + mVaid);
        if (mVaid == null) {
            mVaid = "";
        }
        return mVaid;
    }

    /**
     * Same caching and refresh path as getVaid, taking getALTID instead.
     */
    public static String getOaid(Context context) {
        if (!TextUtils.isEmpty(mOaid)) {
            return mOaid;
        }
        DeviceId did = getDeviceIdType(context);
        if (did == null) {
            return "";
        }
        did.refresh(context, true, false);
        String temp = did.getALTID();
        mOaid = temp;
        if (mOaid == null) {
            mOaid = "";
        }
        NeoLog.i("NeoPushZteClient", "getOaid mOaid =" + mOaid);
        return mOaid;
    }

    /**
     * Skips the report when the stored SDK version is current and the last report succeeded.
     * Otherwise a background thread posts app and device details and saves the outcome with
     * setUploadVersionTime.
     */
    public static void UploadVersion(final Context context) {
        if (!isSdkChange(context) && isUploadVersionSuccess(context)) {
            return;
        }
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();

                PackageManager pm = context.getPackageManager();
                String eachColnumn = "";
                try {
                    // versionName stays "" if the package lookup fails.
                    eachColnumn = pm.getPackageInfo(context.getPackageName(),
                            PackageManager.GET_CONFIGURATIONS).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String pushozid = AppUtil.getVaid(context);
                ArrayList<RequestParam> requestParams = new ArrayList<RequestParam>();
                final String VER = "appversion";
                final String SDK_VER = "sdkversion";
                final String PACKAGE_NAME = "packagename";
                final String DEVICE_ID = "device_id";
                final String VAID = "vaid";
                final String IMEI = "imei";

                final String DEVICE_MODEL = "model";
                final String OAID = "oaid";
                final String BRAND = "brand";
                final String SOFTWARE = "software";
                final String PUSHVERSION = "pushversion";
                final String ROMVERSION = "romversion";

                requestParams.add(new RequestParam(PACKAGE_NAME, context.getPackageName()));
                requestParams.add(new RequestParam(DEVICE_MODEL, AppUtil.getDeviceModel()));
                requestParams.add(new RequestParam(VER, eachColnumn));
                requestParams.add(new RequestParam(SDK_VER, "218"));
                requestParams.add(new RequestParam(DEVICE_ID, getDeviceId(context)));
                requestParams.add(new RequestParam(VAID, pushozid));
                String oaid = getOaid(context);
                requestParams.add(new RequestParam(OAID, oaid));
                // The imei field is always sent empty here.
                requestParams.add(new RequestParam(IMEI, ""));
                requestParams.add(new RequestParam(BRAND, AppUtil.getDeviceManufature()));
                requestParams.add(new RequestParam(SOFTWARE, AppUtil.getDeviceInternal()));

                // Version code of the push host package, 0 when it is not installed.
                requestParams.add(new RequestParam(PUSHVERSION, "" + getPackageCode(context, "cn.dradaria.neopush")));
                requestParams.add(new RequestParam(ROMVERSION, getUiVersion()));
                String response = HttpUtils.post(BuildConfig.UPLOAD_SDK_VERSION, requestParams);
                NeoLog.i("luzhi", "上传信息 返回" + response);
                try {
                    // A JSON code of 0 is saved as success, any other code as failure. A body that
                    // is not JSON throws here and leaves the stored state untouched, so the next
                    // call tries again.
                    JSONObject object = new JSONObject(response);
                    int ret = object.getInt("code");
                    if (ret == 0) {
                        setUploadVersionTime(context, true);
                    } else {
                        setUploadVersionTime(context, false);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        thread.start();
    }

    /**
     * versionCode of the named package; 0 when it is not installed.
     */
    public static int getPackageCode(Context context, String packageName) {
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
            versionCode = packageInfo.versionCode;
            NeoLog.i("luzhi", "neopush packageinfo  " + packageInfo.versionCode + "   " + packageInfo.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Uses the application context's PackageManager and returns null for a missing package or any
     * other exception.
     */
    public static PackageInfo getPackageInfo(Context context, String packname) {
        PackageManager pm = null;
        PackageInfo packageInfo = null;
        try {
            pm = context.getApplicationContext().getPackageManager();
            packageInfo = pm.getPackageInfo(packname, PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static boolean isAppInstall(Context context, String packname) {

        if (getPackageInfo(context, packname) != null) {
            return true;
        }
        return false;
    }

    /**
     * "" when the package is not installed.
     */
    public static String getPackageVersionName(Context context, String packname) {
        PackageManager pm = context.getPackageManager();
        String eachColnumn = "";
        try {
            eachColnumn = pm.getPackageInfo(packname, PackageManager.GET_CONFIGURATIONS).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return eachColnumn;
        }
        return eachColnumn;
    }

    /**
     * Finds the package by scanning the full installed list, then draws its icon drawable into a
     * bitmap at its intrinsic size. It uses ARGB_8888 unless the drawable reports itself opaque,
     * then RGB_565. null when the package is absent.
     */
    public static Bitmap getAppIcon(Context context, String packagename) {
        PackageManager manager = context.getPackageManager();

        List<PackageInfo> appList = manager.getInstalledPackages(0);
        PackageInfo pack = null;
        if (appList != null) {
            Iterator<PackageInfo> iterator = appList.iterator();
            while (iterator.hasNext()) {
                PackageInfo myPackageInfo = iterator.next();
                if (packagename.equals(myPackageInfo.packageName)) {
                    pack = myPackageInfo;
                    break;
                }
            }
        }
        if (pack != null) {
            Drawable bd = pack.applicationInfo.loadIcon(manager);
            Bitmap bitmap = Bitmap.createBitmap(bd.getIntrinsicWidth(), bd.getIntrinsicHeight(),
                    bd.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            bd.setBounds(0, 0, bd.getIntrinsicWidth(), bd.getIntrinsicHeight());
            bd.draw(canvas);
            return bitmap;
        }
        return null;

    }

    /**
     * Linear scan of installed packages; null when none matches.
     */
    public static PackageInfo getAppInfo(Context context, String packagename) {

        PackageManager manager = context.getPackageManager();
        List<PackageInfo> appList = manager.getInstalledPackages(0);
        PackageInfo pack = null;
        if (appList != null) {
            Iterator<PackageInfo> iterator = appList.iterator();
            while (iterator.hasNext()) {
                PackageInfo myPackageInfo = iterator.next();
                if (packagename.equals(myPackageInfo.packageName)) {
                    pack = myPackageInfo;
                    break;
                }
            }
        }
        return pack;
    }

    /**
     * True as soon as any running process lists the package in its pkgList; false when none does.
     */
    public static boolean isAppRuning(Context context, String packagename) {

        ActivityManager amn = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> appProcesses = amn.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {

            String[] pkglist = appProcess.pkgList;
            boolean is = false;
            String namekey = packagename;
            for (int i = 0; i < pkglist.length; i++) {
                NeoLog.i("luzhi", "get progress package name " + pkglist[i]);
                if (pkglist[i] != null && pkglist[i].equals(namekey)) {

                    is = true;
                }
            }
            if (is) {
                NeoLog.i("luzhi", packagename + "   isrunning");
                return true;
            }

        }
        return false;
    }

    /**
     * Returns the icon resource ID from the package's ApplicationInfo, or -1 when the package is
     * not found.
     */
    public static int getAppIconResourceId(Context context, String packagename) {
        PackageManager manager = context.getPackageManager();

        List<PackageInfo> appList = manager.getInstalledPackages(0);
        PackageInfo pack = null;
        if (appList != null) {
            Iterator<PackageInfo> iterator = appList.iterator();
            while (iterator.hasNext()) {
                PackageInfo myPackageInfo = iterator.next();
                if (packagename.equals(myPackageInfo.packageName)) {
                    pack = myPackageInfo;
                    break;
                }
            }
        }
        if (pack != null) {
            return pack.applicationInfo.icon;
        }
        return -1;
    }

    /**
     * Flattens top-level JSON keys into strings with optString, so nested values become their JSON
     * text, e.g. {"a":1,"b":{"c":2}} gives a="1" and b="{\"c\":2}". Input that fails to parse
     * gives an empty map.
     */
    public static Map<String, String> parseExtra(String extra) {

        Map<String, String> data = new HashMap<String, String>();
        JSONObject json;
        try {
            json = new JSONObject(extra);
            Iterator<String> jsonIterator = json.keys();
            while (jsonIterator.hasNext()) {
                String key = jsonIterator.next();
                data.put(key, json.optString(key));
            }
            return data;
        } catch (Exception e) {
            return data;
        }
    }

    /**
     * Only on the thread named main: counts one more nesting level, saves the current policy the
     * first time, and relaxes disk reads on the first entry. Calls from other threads do nothing.
     * Each call must be matched by resumeWhiteList on the same thread.
     */
    public static void addWhiteList() {
        try {
            Thread threadid = Thread.currentThread();
            String threadName = threadid.getName();
            if ("main".equals(threadName)) {
                addWhiteListcount++;
                if (prepolicy == null) {
                    // Captured only once for the process; later calls reuse the first policy seen.
                    prepolicy = StrictMode.getThreadPolicy();
                }
                // Only the outermost call relaxes the policy; nested calls just raise the count.
                if (hasresumePolicy) {
                    StrictMode.allowThreadDiskReads();
                    hasresumePolicy = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lowers the nesting count on the main thread and puts back the saved policy only when the
     * count reaches zero and the policy is still relaxed.
     */
    public static void resumeWhiteList() {

        try {
            Thread threadid = Thread.currentThread();
            String threadName = threadid.getName();
            if ("main".equals(threadName)) {
                addWhiteListcount--;
                if (addWhiteListcount == 0) {

                    if (prepolicy != null && !hasresumePolicy) {
                        hasresumePolicy = true;
                        StrictMode.setThreadPolicy(prepolicy);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints each cause's trace, starting with the direct cause, then the throwable itself, into
     * one string. Each printed trace carries its own Caused by sections, so deeper causes appear
     * more than once.
     */
    public static String getErrorinfo(Throwable e) {
        StringWriter errorinfo = new StringWriter();
        PrintWriter printWriter = new PrintWriter(errorinfo);
        Throwable throwable = e.getCause();
        NeoLog.i("luzhi", "error total " + e.getMessage());
        while (throwable != null) {
            throwable.printStackTrace(printWriter);
            throwable = throwable.getCause();
            if (throwable != null) {
                NeoLog.i("luzhi", "error cause " + throwable.getMessage());
            }
        }
        e.printStackTrace(printWriter);
        printWriter.close();
        String errorinfostr = errorinfo.toString();
        NeoLog.i("luzhi", "error result" + errorinfostr);
        return errorinfostr;

    }

    /**
     * Splits the string into halves and joins their decimal hash codes, then parses the result as
     * an int. "ab" gives 97 and 98, so 9798. When the joined text overflows int or holds a minus
     * sign mid-string, the fallback sums character codes. null gives 0.
     */
    public static int generateNotifyId(String md5Id) {
        int res = 0;
        if (md5Id != null) {
            try {
                int half = md5Id.length() / 2;
                String res1 = md5Id.substring(0, half);
                String res2 = md5Id.substring(half);
                String result = res1.hashCode() + "" + res2.hashCode();
                res = Integer.parseInt(result);
            } catch (Exception eo) {
                int length = md5Id.length();
                int n = 0;
                for (int i = 0; i < length; i++) {
                    char oo = md5Id.charAt(i);
                    n += oo;
                }
                return n;
            }
        }
        return res;
    }

    /**
     * Adds range to generateNotifyId's value, then baseNofifyId if it is non-negative; sums wrap
     * on int overflow. Example: "ab" gives 9798, plus range 1000 and base 5 makes 10803.
     */
    public static int generateActualNotifyId(String md5Id, int baseNofifyId, int range) {
        int happid = 0;
        happid = generateNotifyId(md5Id);
        happid = range + happid;
        if (baseNofifyId >= 0) {
            happid = happid + baseNofifyId;
        }
        return happid;
    }

    /**
     * MD5 over the string's bytes in the platform default charset, written as 32 uppercase hex
     * characters; "abc" gives 900150983CD24FB0D6963F7D28E17F72. Returns null if hashing fails.
     */
    public static String getmd5(String st) {

        MessageDigest messageDigest = null;

        byte[] byteArray = null;
        byte[] md5Bytes = null;

        char[] hexValue = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        try {
            byteArray = st.getBytes();
            messageDigest = MessageDigest.getInstance("MD5");

            messageDigest.update(byteArray);
            md5Bytes = messageDigest.digest();
            StringBuffer hexValue1 = new StringBuffer();
            for (int i = 0; i < md5Bytes.length; i++) {
                // Masking to 0..255 keeps the shift below from pulling in sign bits; the high
                // nibble indexes hexValue first, then the low nibble.
                int val = md5Bytes[i] & 0xff;
                int val1 = md5Bytes[i] & 0x0f;

                hexValue1.append(hexValue[val >>> 4]);
                hexValue1.append(hexValue[val1]);
            }
            String happid = hexValue1.toString();
            return happid;
        } catch (Exception e) {

            e.printStackTrace();
        }
        return null;
    }

    /**
     * True when the accounts package is installed or the manufacturer matches the literal here,
     * ignoring case.
     */
    public static boolean isNubiaRom(Context context) {

        if (AppUtil.isAppInstall(context, "cn.dradaria.accounts")) {
            return true;
        }
        String manufacturer = AppUtil.getDeviceManufature();
        if (manufacturer != null && "nubia".toLowerCase().equals(manufacturer.toLowerCase())) {
            return true;
        }
        return false;
    }

    /**
     * When the calling app is one of the three host packages, it uses its own. Otherwise it takes
     * the first installed host in the order shown, and with none installed it uses the caller's
     * package. The service class name is the same in every case.
     */
    public static ComponentName getPushServiceComponentName(Context context) {
        if (context != null && "cn.dradaria.neopush".equals(context.getPackageName())) {
            return new ComponentName("cn.dradaria.neopush", "cn.dradaria.neopush.service.NeoPushService");
        } else if (context != null && "com.talletia.aliveupdate".equals(context.getPackageName())) {
            return new ComponentName("com.talletia.aliveupdate", "cn.dradaria.neopush.service.NeoPushService");
        } else if (context != null && "com.talletia.dbneopush".equals(context.getPackageName())) {
            return new ComponentName("com.talletia.dbneopush", "cn.dradaria.neopush.service.NeoPushService");
        } else if (shouldUseNubiaPush(context)) {
            return new ComponentName("cn.dradaria.neopush", "cn.dradaria.neopush.service.NeoPushService");
        } else if (shouldUseNewZtePush(context)) {
            return new ComponentName("com.talletia.dbneopush", "cn.dradaria.neopush.service.NeoPushService");
        } else if (shouldUseZtePush(context)) {
            return new ComponentName("com.talletia.aliveupdate", "cn.dradaria.neopush.service.NeoPushService");
        } else {
            return new ComponentName(context.getPackageName(), "cn.dradaria.neopush.service.NeoPushService");
        }
    }

    // Neo push
    public static boolean shouldUseNubiaPush(Context context) {
        // True when the package is installed; isAppInstall already returns false on lookup
        // failure.
        boolean isInstalled = false;
        try {
            isInstalled = isAppInstall(context, "cn.dradaria.neopush");
        } catch (Exception e) {
            e.printStackTrace();
        }

        NeoLog.i("shouldUseNubiaPush = " + isInstalled);
        return isInstalled;
    }

    // ZTE Push
    public static boolean shouldUseNewZtePush(Context context) {
        // Checked before shouldUseZtePush in getPushServiceComponentName, so this host wins when
        // both are installed.
        boolean isInstalled = false;
        try {
            isInstalled = isAppInstall(context, "com.talletia.dbneopush");
        } catch (Exception e) {
            e.printStackTrace();
        }

        NeoLog.i("shouldUseZtePush = " + isInstalled);
        return isInstalled;
    }

    /**
     * Last host checked before falling back to the caller's own package.
     */
    public static boolean shouldUseZtePush(Context context) {
        boolean isInstalled = false;
        try {
            isInstalled = isAppInstall(context, "com.talletia.aliveupdate");
        } catch (Exception e) {
            e.printStackTrace();
        }

        NeoLog.i("shouldUseZtePush = " + isInstalled);
        return isInstalled;
    }

    /**
     * Reads PowerManager.isScreenOn, the inverse of isKeyguardLocked.
     */
    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isScreenOn();
    }

    /**
     * registerReceiver with a null receiver returns the last sticky battery broadcast without
     * registering anything. Only BATTERY_STATUS_CHARGING counts, so a full battery on the charger
     * reports false.
     */
    public static boolean isChargeing(Context context) {
        if (context != null) {
            IntentFilter ifilter = new IntentFilter();
            ifilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            Intent batteryStatus = context.registerReceiver(null, ifilter);
            if (batteryStatus != null) {
                int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS,
                        BatteryManager.BATTERY_STATUS_UNKNOWN);
                boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;
                return isCharging;
            }
        }

        return false;
    }

    /**
     * Uses the same sticky-broadcast read for the game mode action; false when that broadcast has
     * never been sent.
     */
    public static boolean isGameRunning(Context context) {
        IntentFilter ifilter = new IntentFilter();
        ifilter.addAction("cn.dradaria.action.GAME_MODE");
        Intent gameStatus = context.registerReceiver(null, ifilter);
        if (gameStatus != null) {
            NeoLog.i("luzhi", "game runnig is " + gameStatus.getBooleanExtra("isRunning", false));
            return gameStatus.getBooleanExtra("isRunning", false);
        } else {
            NeoLog.i("luzhi", "Cannot read Game Mode");
            return false;
        }
    }

    /**
     * Uses local time; hours 23 and 0 through 5 count as night, so 22:59 does not.
     */
    public static boolean isNight() {
        long time = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        NeoLog.e("llxie", "isNight " + hour);
        return (hour < 6 || hour > 22);
    }

    public static void trackAppEvent(Context context, String appPackageName, String categoryID, String name,
                                     Bundle extras) {

    }
}
