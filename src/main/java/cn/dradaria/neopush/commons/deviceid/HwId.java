/*
 * Gathers hardware identifiers for DeviceId through ClassAccessor reflection. getSerial joins
 * manufacturer, model and serial, taking the serial from Build.getSerial and falling back to
 * SystemProperties "ro.serialno". addMID filters candidate mobile ids and files them as IMEI or
 * MEID.
 */
package cn.dradaria.neopush.commons.deviceid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

class HwId
{
  private static final String TAG = "HwId";
  private static ClassAccessor sCA = new ClassAccessor();

  // sorts a mobile id by length: 15 digits is an IMEI, 8/11/14/18/19 a MEID
  private static void addMID(String mid, ArrayList<String> imeis, ArrayList<String> meids)
  {
    // Empty and all-zero ids are dropped, and an id already in its list is not added again.
    if ((TextUtils.isEmpty(mid)) || (IdCodecer.allZeros(mid)))
      return;
    int length = mid.length();
    switch (length)
    {
    case 15:
      if ((imeis != null) && (!imeis.contains(mid)))
        imeis.add(mid);
      return;
    case 8:
    case 11:
    case 14:
    case 18:
    case 19:
      if ((meids != null) && (!meids.contains(mid)))
        meids.add(mid);
      return;
    default:
      Log.w("HwId", "invalid mobile id format " + mid);
    }
  }

  static void getTelephonyIds(Context context, ArrayList<String> imeis, ArrayList<String> meids)
  {
  }

  static String getSerial()
  {
    String manufacturer = (String) sCA.getFieldValue(Build.class, Build.class, "MANUFACTURER");
    String model = (String) sCA.getFieldValue(Build.class, Build.class, "MODEL");
    // Any reflection failure, such as a refused permission, yields null here and sends control to
    // the SystemProperties fallback.
    String serial = (String) sCA.invokeMethod(Build.class, Build.class, "getSerial", null, null);
    if (TextUtils.isEmpty(serial))
    {
      Class<?> systemProperties = sCA.loadClass("android.os.SystemProperties");
      serial = (String) sCA.invokeMethod(systemProperties, systemProperties, "get", String.class, "ro.serialno");
    }
    // All three parts are joined with no separator, e.g. "M", "X" and "S" give "MXS"; if any part
    // is empty the result is null.
    if ((!TextUtils.isEmpty(manufacturer)) && (!TextUtils.isEmpty(model)) && (!TextUtils.isEmpty(serial)))
      return manufacturer + model + serial;
    return null;
  }
}
