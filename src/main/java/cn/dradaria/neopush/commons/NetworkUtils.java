package cn.dradaria.neopush.commons;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/** Network state as the push client reads it. */
public final class NetworkUtils {
    /** getNetworkType: Wi-Fi. */
    public static final int TYPE_WIFI = 1;
    /** getNetworkType: no network. */
    public static final int TYPE_NONE = 2;
    /** getNetworkType: mobile data. */
    public static final int TYPE_MOBILE = 3;

    private NetworkUtils() {
    }

    private static NetworkInfo active(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvaiable(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    public static int getNetworkType(Context context) {
        NetworkInfo info = active(context);
        if (info == null || !info.isConnected()) {
            return TYPE_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? TYPE_WIFI : TYPE_MOBILE;
    }

    public static boolean isWifi(Context context) {
        return getNetworkType(context) == TYPE_WIFI;
    }

    public static boolean isWifiOpen(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm != null && wm.isWifiEnabled();
    }

    public static boolean getMobileDataIsOpen(Context context) {
        return getNetworkType(context) == TYPE_MOBILE;
    }
}
