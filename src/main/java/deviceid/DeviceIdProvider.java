/*
 * Hands out one lazily built DeviceIdentifier that every caller in the process shares. Its
 * content-provider address asks for the mids, altoaid and udid fields, and it is built with
 * FLAG_PREFER_RANDOM_ID. The address is chosen between two provider authorities by which one the
 * package manager can resolve. Construction loads no ids, so the returned object holds only
 * defaults until refresh is called on it.
 */
package deviceid;

import android.content.Context;
import android.net.Uri;

import cn.dradaria.analytic.util.AppUtil;
import stats.store.AppLogger;

public class DeviceIdProvider  {
    private static DeviceIdentifier instance;

    public static DeviceIdentifier getInstance(Context context) {
        // The cached instance is logged before the null check, so the first call logs null.
        AppLogger.info("ReYunSdk", "DeviceIdUtil getDeviceId mDid：" + instance);

        if (instance == null) {
            Uri uri = Uri.parse("content://cn.dradaria.provider.deviceid.dataid/grndid");
            Uri uri2 = Uri.parse("content://cn.dradaria.provider.deviceid.dataid.zte/grndid");
            AppLogger.info("ReYunSdk", "DeviceIdUtil getDeviceId");
            // The second authority is checked first, so it wins when both providers are installed.
            if (context.getPackageManager().resolveContentProvider(uri2.getAuthority(), 0) != null) {
                AppLogger.info("ReYunSdk", "DeviceIdUtil getDeviceId deviceId zte provider =content://cn.dradaria.provider.deviceid.dataid.zte/grndid");
                instance = new DeviceIdentifier("content://cn.dradaria.provider.deviceid.dataid.zte/grndid?mids&altoaid&udid",
                        DeviceIdentifier.FLAG_PREFER_RANDOM_ID);
                return instance;
            } else if (context.getPackageManager().resolveContentProvider(uri.getAuthority(), 0) != null) {
                AppLogger.info("ReYunSdk", "DeviceIdUtil getDeviceId deviceId nubia provider =content://cn.dradaria.provider.deviceid.dataid/grndid");
                instance = new DeviceIdentifier("content://cn.dradaria.provider.deviceid.dataid/grndid?mids&altoaid&udid",
                        DeviceIdentifier.FLAG_PREFER_RANDOM_ID);
                return instance;
            } else {
                // When neither provider resolves, AppUtil.getSendBy decides: 2 takes the first
                // authority and any other value the second. The instance is cached even though no
                // provider was found.
                if(AppUtil.getSendBy(context) == 2){
                    AppLogger.info("NeoPushZteClient", "getDeviceId deviceId nubia provider2 =content://cn.dradaria.provider.deviceid.dataid/grndid");
                    instance = new DeviceIdentifier("content://cn.dradaria.provider.deviceid.dataid/grndid?mids&altoaid&udid",
                            DeviceIdentifier.FLAG_PREFER_RANDOM_ID);
                }else {
                    AppLogger.info("NeoPushZteClient", "getDeviceId deviceId zte provider2 =content://cn.dradaria.provider.deviceid.dataid.zte/grndid");
                    instance = new DeviceIdentifier("content://cn.dradaria.provider.deviceid.dataid.zte/grndid?mids&altoaid&udid",
                            DeviceIdentifier.FLAG_PREFER_RANDOM_ID);
                }
            }
        }
        // Later calls return the cached object unchanged, whatever context they pass.
        return instance;
    }
}
