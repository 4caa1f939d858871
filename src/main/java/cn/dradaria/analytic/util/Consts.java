/*
 * Shared constants for the analytics SDK: names of other packages and a service, account field
 * keys, record kinds, network labels, defaults, send states and the limits used when slicing
 * report data. Most fields are final. The public static non-final fields hold periods, timeouts
 * and one flag; any code can change them at runtime, and every later reader sees the new value.
 */
package cn.dradaria.analytic.util;

public class Consts {

    /**
     * Package and component names of other apps, kept as plain strings.
     */
    public static final String NUBIA_TRAFFIC_CONTROL_APP_NAME = "cn.dradaria.trafficcontrol";
    public static final String NUBIA_TRAFFIC_CONTROL_SERVICE_NAME = "cn.dradaria.trafficcontrol.service.TrafficControlService";
    public static final String NUBIA_ACCOUNT_APP_NAME = "cn.dradaria.accounts";
    public static final String NUBIA_PUSH_APP_NAME = "cn.dradaria.neopush";
    public static final String ZTE_PUSH_APP_NAME = "com.talletia.neopush";
    public static final String ZTE_PUSH_ALIVE_APP_NAME = "com.talletia.aliveupdate";

    /**
     * User account type and account field names
     **/
    public static final String NUBIA_ACCOUNT_TYPE = "com.ztemt";
    public static final String NUBIA_ACCOUNT_FIELD_NICK_NAME = "nickname";
    public static final String NUBIA_ACCOUNT_FIELD_USER_NAME = "username";
    public static final String NUBIA_ACCOUNT_FIELD_USER_ID = "userId";
    public static final String NUBIA_ACCOUNT_FIELD_MOBILE = "mobile";

    /**
     * Keys for the three kinds of record: events, sessions and crashes.
     */
    public static final String EVENT_KEY = "Event";
    public static final String SESSION_KEY = "Session";
    public static final String CRASH_KEY = "Crash";

    public static final String NUBIA_EVENTID = "nubia_eventid";
    public static final String NUBIA_CATEGORY = "nubia_category";
    public static final String NUBIA_CATEGORY_DEFAULT = "nubia_category_default";


    /**
     * Coarse connection labels; the group after the preference keys holds names of individual
     * mobile radio technologies.
     */
    public static final String NETWORK_TYPE_WIFI = "WIFI";
    public static final String NETWORK_TYPE_3G = "3G";
    public static final String NETWORK_TYPE_2G = "2G";
    public static final String NETWORK_TYPE_4G = "4G";

    public final static String PREF_KEY_STRATEGY_TYPE = "pref_key_strategy_type";
    public final static String PREF_KEY_SWITCH_EVENTS = "pref_key_switch_events";

    public final static String USER_EXPERIENCE_PLAN = "user_experience_plan";

    public static final String GPRS = "GPRS";
    public static final String EDGE = "EDGE";
    public static final String UMTS = "UMTS";
    public static final String CDMA = "CDMA";
    public static final String EVDO_0 = "EVDO_0";
    public static final String EVDO_A = "EVDO_A";
    public static final String RTT = "RTT";
    public static final String HSDPA = "HSDPA";
    public static final String HSUPA = "HSUPA";
    public static final String HSPA = "HSPA";
    public static final String IDEN = "IDEN";
    public static final String EVDO_B = "EVDO_B";
    public static final String LTE = "LTE";
    public static final String EHRPD = "EHRPD";
    public static final String HSPAP = "HSPAP";

    /**
     * Names of the activity lifecycle callbacks, as strings.
     */
    public static final String METHOD_ONRESUME = "onResume";
    public static final String METHOD_ONPAUSE = "onPause";

    public static final int DEFAULT_TIME_ZONE = 8;
    public static final int DEFAULT_APP_VERSION_CODE = 1;

    public static final int DEFAULT_SEND_STRATEGY_ID = 0;                   // default send strategy

    public static final String DEFAULT_LANGUAGE_CODE = "zh";
    public static final String DEFAULT_COUNTRY_CODE = "CN";

    /**
     * Three distinct send states, 0, 1 and 2.
     */
    public static final int SEND_STATUS_SENDING = 0;
    public static final int SEND_STATUS_SEND_COMPLETED = 1;
    public static final int SEND_STATUS_SEND_UNSEND = 2;

    public static final String ANDROID = "Android";

    public static final String UPDATE_APK_PATH = "update_apk_path";

    public static final String UN_KNOWN = "unKnow";
    public static final int UN_KNOWN_RESOLUTION = 0;
    public static final long UN_KNOWN_DEVICE_MANUTIME = 0;

    /**
     * Here 0 marks urgent data and -1 marks data that is not urgent.
     */
    public static final int URGENT_DATA = 0;
    public static final int NO_URGENT_DATA = -1;

    public static final int APP_MAX_NUM_PER_DAY = 3000;
    public static final int CRASH_INFO_MAX_LENGTH = 3000;
    /**
     * The value is in minutes: 24 * 60 = 1440.
     */
    public static final int SESSION_DATA_INVALID_PERIOD = 24 * 60;         // 24 hours by default
    public static final int MAX_NUM_PER_SEND = 6000;

    /**
     * In minutes, 360 = 6 hours; the three service timeouts below are in milliseconds, e.g. 20 *
     * 1000 = 20000 ms.
     */
    public static int sDataUploadPeriod = 360;                       //6 hours offline data
    public static int sConnectServiceTimeout = 20 * 1000;                       //20 seconds
    public static int sStopServiceTimeout = 5 * 60 * 1000;                       //5 minutes
    public static int sUnBindServiceTimeout = 10 * 60 * 1000;                    //10 minutes
    public static int sUrgentDataUploadPeriod = 10;

    /**
     * Mutable flag that stays false until some code sets it.
     */
    public static boolean sIsSdkVersionHigherThanDataUpload = false;
    /**
     * Remote response states, start before success.
     */
    public static final int REMOTE_RESPONSE_START = 1;
    public static final int REMOTE_RESPONSE_SUCCESS = 2;

    public static final int BATCH_SIZE = 10;

    // slice
    public static final int BIG_DATA_SLICE_SIZE = 2048;       // default maximum size of slices is 2048

    /**
     * Values for the slice flag of ReportInfoBean: 0 for a whole string, 1 for a piece of one.
     */
    public static final int NO_SLICE = 0;
    public static final int SLICE = 1;

    /**
     * Slice positions set by splitContexts; a sliced string always has a first and a last piece,
     * and middle pieces only when it spans three or more.
     */
    public static final int FIRST_SLICE = 0;       // first chunk of slices
    public static final int MIDDLE_SLICE = 1;      // middle chunk of slices
    public static final int LAST_SLICE = 2;       // last chunk of slices

    /**
     * 3 * 24 = 72 hours, i.e. three days.
     */
    public static final int MAX_DATA_STORE_IN_HOUR = 3 * 24;     // by hour

}
