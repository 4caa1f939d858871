/*
 * Gathers the phone's hardware identifiers for DeviceIdentifier. collectPhoneIds asks the
 * telephony service, through ReflectionHelper, for each slot's IMEI, MEID and device id, and
 * passes every answer to addId, which files it as an IMEI or a MEID by its length alone.
 * readSerial builds a serial string from build fields. Each reflective call yields null on
 * failure, so a missing method or refused permission leaves an id out instead of throwing.
 */
package deviceid;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.dradaria.neopush.commons.deviceid.IdCodecer;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

class DeviceIdCollector {

    private static ReflectionHelper reflector = new ReflectionHelper();

    // 15-character ids are kept as IMEIs, the other accepted lengths as MEIDs
    private static void addId(String id, ArrayList<String> imeis, ArrayList<String> meids) {
        // Empty and all-zero answers are dropped before the length check. A null list drops that
        // kind of id, and an id already in its list is not added twice.
        if (TextUtils.isEmpty(id) || IdCodecer.allZeros(id)) {
            return;
        }

        int length = id.length();
        switch (length) {
        case 14:
        case 18:
        case 19:
        case 8:
        case 11:
            if (meids != null && !meids.contains(id)) {
                meids.add(id);
            }
            break;
        case 15:
            if (imeis != null && !imeis.contains(id)) {
                imeis.add(id);
            }
            break;
        default:
            // Any other length, such as 16, is logged together with the id and discarded.
            Log.w("HwId", "invalid mobile id format "+ id);
            break;
        }
    }

    static String readSerial() {
        String manuf = reflector.getField(Build.class, Build.class, "MANUFACTURER");
        String model = reflector.getField(Build.class, Build.class, "MODEL");
        // getSerial is looked up on Build by reflection; if the lookup or the call fails, the
        // result is null and the system property below is tried instead.
        String serial = reflector.invokeMethod(Build.class, Build.class, "getSerial", null, null);
        if (TextUtils.isEmpty(serial)) {
            Class<?> c = reflector.classForName("android.os.SystemProperties");
            serial = reflector.invokeMethod(c, c, "get", String.class, "ro.serialno");
        }
        // The result is manufacturer, model and serial joined with no separator, or null when any
        // of the three is empty.
        if (!TextUtils.isEmpty(manuf) && !TextUtils.isEmpty(model) && !TextUtils.isEmpty(serial)) {
            return manuf + model + serial;
        } else {
            return null;
        }
    }
    
    static void collectPhoneIds(Context context, ArrayList<String> imeis, ArrayList<String> meids) {
        if (context == null) {
            return;
        }
        Object object = context.getSystemService(Context.TELEPHONY_SERVICE);
        if (object == null) {
            return;
        }
        // The slot count falls back to 1 when getPhoneCount is absent or returns less than 1, so
        // slot 0 is always asked.
        Integer count = reflector.invokeMethod(TelephonyManager.class, object, "getPhoneCount", null, null);
        int c = 1;
        if (count != null && count >= 1) {
            c = count;
        }
        for (int id = 0; id < c; id++) {
            String imei = reflector.invokeMethod(TelephonyManager.class, object, "getImei", int.class, id);
            addId(imei, imeis, meids);
        }
        // The no-argument variant is asked as well; addId drops its answer when it matches one
        // already collected from a slot.
        String imei = reflector.invokeMethod(TelephonyManager.class, object, "getImei", null, null);
        addId(imei, imeis, meids);
        for (int id = 0; id < c; id++) {
            String meid = reflector.invokeMethod(TelephonyManager.class, object, "getMeid", int.class, id);
            // Answers land in the list chosen by their length, so a 15-character getMeid answer
            // joins the IMEIs.
            addId(meid, imeis, meids);
        }
        String meid = reflector.invokeMethod(TelephonyManager.class, object, "getMeid", null, null);
        addId(meid, imeis, meids);
        for (int id = 0; id < c; id++) {
            String deviceId = reflector.invokeMethod(TelephonyManager.class, object, "getDeviceId", int.class, id);
            addId(deviceId, imeis, meids);
        }
        String deviceId = reflector.invokeMethod(TelephonyManager.class, object, "getDeviceId", null, null);
        addId(deviceId, imeis, meids);

        // Sorting makes DeviceIdentifier's list comparisons and its choice of element 0
        // independent of slot and call order.
        if (imeis != null && imeis.size() > 1) {
            Collections.sort(imeis);
        }
        if (meids != null && meids.size() > 1) {
            Collections.sort(meids);
        }
    }
}
