/*
 * Holds process-wide SDK settings as mutable static fields, both the identity that
 * NubiaAnalytic.initialize writes and the upload, session and event-collection defaults. Rom
 * groups the string keys used for persisted values. sEventCollectTimeInterval is chosen once, when
 * the class loads, from AppConfig.isDebug(), so changing AppConfig.DEBUG after that has no effect
 * on it.
 */
package cn.dradaria.analytic.sdk;

import cn.dradaria.analytic.util.AppConfig;

import java.util.concurrent.TimeUnit;

/**
 * Class description: SDK全局配置类
 */

public class NubiaConfig {
    public static String sSdkName = "2.0.0";
    public static String sConnectLine = "|";
    public static String sSdkType = "Android";
    public static int sSdkCode = 1;
    public static boolean sIsDebugMode = true;
    public static String sAppId;
    public static String sAppKey;
    public static String sChannel;
    /**
     * 3 * 1000L is 3000 ms.
     */
    public static long sAppBackground = 3 * 1000L;
    public static String sPackageName;
    public static int sUploadPolicy = -3;// 上传策略
    public static boolean sUploadOnlyWifi = false;// 是否仅在wifi下上传，默认为false
    public static int sTimeInterval = 60*60;// 上传时间间隔
    public static int sMaxEventNum = 3000;// 缓存长度上传条件，超过该长度则上传
    public static long sServerTimeOffset;//服务器相对本地的时间偏移
    /**
     * 30 * 1000L is 30000 ms, which is 30 seconds.
     */
    public static long sSessionTimeout = 30*1000L;// 30秒无操作算超时

    public static int sEventCollectNum;
    public static long sEventCollectTime;

    public static final int DEFAULT_TIME_OUT = 30;// 默认超时时间 30分钟
    public static final int MIN_TIME_OUT = 30;// 最小超时时间 30分钟
    public static final int MAX_TIME_OUT = 10*60;// 最大超时时间 10小时
    public static final int MAX_TIME_INTERVAL = 24*60;// 最大时间间隔 1天
    public static final int MIN_TIME_INTERVAL = 60;// 最小时间间隔 1小时
    public static final int MAX_EVENT_NUM_RELEASE_MODE = 3000;// release模式最大事件数
    public static final int MAX_EVENT_NUM_DEBUG_MODE = 30000;// debug模式最大事件数

    public static long sEventCollectTimeInterval ;
    static {
        if (AppConfig.isDebug()) {//debug模式
            // 1 minute is 60000 ms, times 5 gives 300000 ms.
            sEventCollectTimeInterval = TimeUnit.MINUTES.toMillis(1)*5;
        } else {
            // One day is 86400000 ms.
            sEventCollectTimeInterval = TimeUnit.DAYS.toMillis(1);
        }

    }

    /**
     * Interface constants are implicitly public static final, so these are plain key names.
     */
    public  interface Rom{
        /**
         * 上次sdk发送时对应的版本号
         */
        String LAST_SEND_APP_VERSION_CODE = "last_send_app_version_code";
        /**
         * 服务器时间偏移
         * */
        String SERVER_TIME_OFFSET = "server_time_offset";
        /**事件收集数量*/
        String EVENT_COLLECT_NUMBER = "event_collect_number";
        /**事件收集时间*/
        String EVENT_COLLECT_TIME = "event_collect_time";
    }
}
