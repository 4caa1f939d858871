package cn.dradaria.analytic.util;

import android.content.Context;

/**
 * Key names are shared with other code through sdk_common; renaming one loses the stored value.
 */
public class SharedPreferEditor {

    // app version code of the last send
    public static int getLastSendAppVersionCode(Context context) {
        // Defaults to Consts.DEFAULT_APP_VERSION_CODE, which is 1, before any send was recorded.
        return PrefEditor.readCommonInt(context, "last_send_app_version_code", Consts.DEFAULT_APP_VERSION_CODE);
    }

    public static void setLastSendAppVersionCode(Context context, int versionCode) {
        PrefEditor.writeCommonInt(context, "last_send_app_version_code", versionCode);
    }

    // how much difference between server time and local device time
    public static long getServerTimeOffset(Context context) {
        return PrefEditor.readCommonLong(context, "server_time_offset", 0);
    }

    public static void setServerTimeOffset(Context context, long value) {
        PrefEditor.writeCommonLong(context, "server_time_offset", value);
    }

    // how many events were collected in the current collect period
    public static int getEventCollectNumber(Context context) {
        return PrefEditor.readCommonInt(context, "event_collect_number", 0);
    }

    public static void setEventCollectNumber(Context context, int value) {
        PrefEditor.writeCommonInt(context, "event_collect_number", value);
    }

    // start time of the current event collect period
    public static long getEventCollectTime(Context context) {
        // Defaults to 0, which CommonUtils.checkTime treats as an already expired period.
        return PrefEditor.readCommonLong(context, "event_collect_time", 0);
    }

    public static void setEventCollectTime(Context context, long value) {
        // Same key as the CommonUtils.updateNubiaConfigParams time check; the two must stay
        // identical.
        PrefEditor.writeCommonLong(context, "event_collect_time", value);
    }
}
