/*
 * Time-window helpers over the shared preference store, plus readers of this app's package
 * version. checkTime and stopOverDo compare the clock with a millisecond timestamp saved under a
 * caller's key. updateNubiaConfigParams uses that check to reset the event counter once its
 * collection period has passed, and copies the stored counter and period start into the static
 * fields of NubiaConfig.
 */
package cn.dradaria.analytic.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.dradaria.analytic.sdk.NubiaConfig;

public class CommonUtils {
    private static final String TAG = "CommonUtils";

    /**
     * A key never written reads as 0, so deltaTime equals the current epoch time and the check
     * passes for any ordinary interval. If the saved time lies in the future, for example after
     * the clock was moved back, the timestamp is reset to now and false is returned for any
     * non-negative dstTime, restarting the window.
     */
    public static boolean checkTime(Context context, String key, long dstTime) {
        long startTime = PrefEditor.readCommonLong(context, key, 0);
        long deltaTime = System.currentTimeMillis() - startTime;

        NeoLog.e(TAG, "checkTime-delta:" + deltaTime + " dstTime:" + dstTime);
        if (deltaTime < 0) {
            writeTime(context, key, System.currentTimeMillis());
        }
        return deltaTime >= dstTime;
    }

    /**
     * Returns "" when the package lookup fails.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";

        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * Loads the stored offset, 0 if never saved, into NubiaConfig.sServerTimeOffset and returns
     * nothing.
     */
    public static void getServerTimeOffset(Context context) {

        long serverTimeOffset = SharedPreferEditor.getServerTimeOffset(context);

        NubiaConfig.sServerTimeOffset = serverTimeOffset;

    }

    /**
     * The result is the version code and version name joined by a newline, e.g. "12\n1.2.0", or
     * null if the lookup fails.
     */
    public static String getVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(packInfo.versionCode);
            stringBuilder.append("\n");
            stringBuilder.append(packInfo.versionName);

            return stringBuilder.toString();

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Works as a throttle: returns true, leaving the stored time alone, while fewer than dstTime
     * milliseconds have passed; otherwise records now and returns false. A first call with no
     * stored time returns false.
     */
    public static boolean stopOverDo(Context context, String key, long dstTime) {
        boolean isOverDo = false;

        boolean isTimeOut = CommonUtils.checkTime(context, key, dstTime);

        if (!isTimeOut) {
            isOverDo = true;
        } else {
            CommonUtils.writeTime(context, key, System.currentTimeMillis());
        }

        return isOverDo;
    }

    public static void updateNubiaConfigParams(Context context) {
        long start = System.currentTimeMillis();

        // "event_collect_time" is the same key in the same preference file that SharedPreferEditor
        // uses for the period start, so this measures how long the current collection period has
        // run.
        if (CommonUtils.checkTime(context, "event_collect_time", NubiaConfig.sEventCollectTimeInterval)) {
            SharedPreferEditor.setEventCollectNumber(context, 0);
            SharedPreferEditor.setEventCollectTime(context, System.currentTimeMillis());
            NubiaConfig.sEventCollectNum = 0;
            NeoLog.e(TAG, "event collect time is exceed,so reset time");
        } else {
            NubiaConfig.sEventCollectNum = SharedPreferEditor.getEventCollectNumber(context);
        }

        // Read after the branch so it picks up the new start time when the period was just reset.
        NubiaConfig.sEventCollectTime = SharedPreferEditor.getEventCollectTime(context);

        NeoLog.i(TAG, "updateNubiaConfig" + " sEventCollectNum:" + NubiaConfig.sEventCollectNum + ","
                + "NubiaConfig.sEventCollectTime:" + NubiaConfig.sEventCollectTime
                + " COST time:" + (System.currentTimeMillis() - start));
    }

    public static void writeTime(Context context, String key, long time) {
        PrefEditor.writeCommonLong(context, key, time);
    }

}
