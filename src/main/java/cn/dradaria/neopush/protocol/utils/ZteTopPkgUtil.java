package cn.dradaria.neopush.protocol.utils;

import android.content.Context;
import android.os.IBinder;

import cn.dradaria.neopush.commons.NeoLog;

import observer.ActivityLifeObserver;

import java.lang.reflect.Method;

public class ZteTopPkgUtil {

    private static String ReflectionClass = "com.talletia.activityevent.ActivityEventsManager";
    /**
     * This starts true and is only ever cleared, so one failed init disables this path for the
     * rest of the process.
     */
    private static boolean isZteRom = true;

    private static final String TAG = "ActivityEventsManager";


    /**
     * Registers alo as a callback on the reflected events manager and returns true only if every
     * reflective step succeeds.
     */
    public static boolean init(ActivityLifeObserver alo, Context context) {

        NeoLog.d("Zte init " + isZteRom);
        if (!isZteRom) {
            return false;
        }
        try {
            Class c = Class.forName(ReflectionClass);

            Method getInstanceMethod = c.getDeclaredMethod("getInstance", Context.class);
            NeoLog.d(TAG, " getInstance " + getInstanceMethod);

            getInstanceMethod.setAccessible(true);
            // getInstance is called with the Class object as receiver, as for a static method.
            Object obj = getInstanceMethod.invoke(c, context);
            Method getVisiblePackageDatesMethod = c.getDeclaredMethod("getVisiblePackageDates");
            getVisiblePackageDatesMethod.setAccessible(true);
            getVisiblePackageDatesMethod.invoke(obj);
            Method observer = c.getDeclaredMethod("addCallBack", String.class, IBinder.class, int.class);
            observer.setAccessible(true);


            observer.invoke(obj, "ActivityLifeShowObserver", alo, 63);

            NeoLog.d(TAG, " addCallBack ok " + observer.invoke(obj, "ActivityLifeShowObserver", alo, 63));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            isZteRom = false;
            return false;
        }


    }
}
