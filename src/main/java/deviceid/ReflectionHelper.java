/*
 * Wraps Java reflection so callers can read a declared field, call a declared method with zero or
 * one argument, or load a class by name. Any failure comes back as null instead of an exception.
 */
package deviceid;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

class ReflectionHelper {

    <T> T getField(Class<?> klass, Object obj, String fieldName) {
        if ((obj == null) || (fieldName == null)) {
            return null;
        }
        // A null klass is taken from obj: a Class object means a static member of that class, and
        // any other object means its runtime class.
        if (klass == null) {
            if (obj instanceof Class) {
                klass = (Class<?>) obj;
            } else {
                klass = obj.getClass();
            }
        }
        try {
            // getDeclaredField searches klass itself but not its superclasses; setAccessible lets
            // private fields be read.
            Field f = klass.getDeclaredField(fieldName);
            if (f != null) {
                f.setAccessible(true);
                return (T) f.get(obj);
            }
        } catch (Exception e) {
        }
        return null;
    }

    <T> T invokeMethod(Class<?> klass, Object obj, String methodName, Class<?> parameterType, Object arg) {
        if ((obj == null) || (methodName == null)) {
            return null;
        }
        if (klass == null) {
            if (obj instanceof Class) {
                klass = (Class<?>) obj;
            } else {
                klass = obj.getClass();
            }
        }
        try {
            Method m = null;
            // A null parameterType selects the no-argument method and ignores arg.
            if (parameterType == null) {
                m = klass.getDeclaredMethod(methodName);
            } else {
                m = klass.getDeclaredMethod(methodName, parameterType);
            }
            if (m != null) {
                m.setAccessible(true);
                return (parameterType == null) ? ((T) m.invoke(obj)) : ((T) m.invoke(obj, arg));
            }
        } catch (Exception e) {
        }
        // Every exception, including one thrown by the invoked method, ends here as null. Because
        // of the unchecked cast, a wrong T fails only at the caller's assignment.
        return null;
    }

    Class<?> classForName(String className) {
        if (!TextUtils.isEmpty(className)) {
            try {
                return Class.forName(className);
            } catch (Exception e) {
            }
        }
        return null;
    }
}
