package cn.dradaria.neopush.commons;

/**
 * Settings of the push SDK. The server addresses are placeholders; the system properties
 * neopush.ticketUrl, neopush.configurationUrl, neopush.uploadCrashUrl and neopush.uploadSdkVersionUrl point them elsewhere.
 */
public final class BuildConfig {
    public static String TICKET_URL = System.getProperty("neopush.ticketUrl", "https://push.example/ticket");
    public static String CONFIGURATION_URL = System.getProperty("neopush.configurationUrl", "https://push.example/configuration");
    public static String UPLOAD_CRASH_URL = System.getProperty("neopush.uploadCrashUrl", "https://push.example/crash");
    public static String UPLOAD_SDK_VERSION = System.getProperty("neopush.uploadSdkVersionUrl", "https://push.example/sdkversion");
    public static final String CONTROL_APP_ID = "YOUR_CONTROL_APP_ID";
    public static final String CONTROL_APP_KEY = "YOUR_CONTROL_APP_KEY";

    private static boolean sIsDebug;

    private BuildConfig() {
    }

    public static boolean isDebug() {
        return sIsDebug;
    }

    public static void setIsDebug(boolean isDebug) {
        sIsDebug = isDebug;
    }
}
