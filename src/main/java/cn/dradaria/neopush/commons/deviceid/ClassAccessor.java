/*
 * Reflection helpers that return null instead of throwing on any failure. They can read a declared
 * field, call a declared method taking zero or one argument, or load a class by name. When clazz
 * is null, a Class passed as target stands for itself, so static members can be reached; any other
 * target supplies its runtime class.
 */
package cn.dradaria.neopush.commons.deviceid;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

class ClassAccessor
{
  private static final String TAG = "ClassAccessor";

  <T> T getFieldValue(Class<?> clazz, Object target, String fieldName)
  {
    if ((target != null) && (fieldName != null))
    {
      if (clazz == null)
      {
        if (target instanceof Class)
          clazz = (Class<?>) target;
        else
          clazz = target.getClass();
      }
      try
      {
        // getDeclaredField looks only at clazz itself, not superclasses, so an inherited field
        // ends in the silent null return; for a static field the target passed to get is ignored.
        Field field = clazz.getDeclaredField(fieldName);
        if (field != null)
        {
          field.setAccessible(true);
          return (T) field.get(target);
        }
      }
      catch (Exception e)
      {
      }
    }
    return null;
  }

  <T> T invokeMethod(Class<?> clazz, Object target, String methodName, Class<?> argType, Object arg)
  {
    if ((target != null) && (methodName != null))
    {
      if (clazz == null)
      {
        if (target instanceof Class)
          clazz = (Class<?>) target;
        else
          clazz = target.getClass();
      }
      try
      {
        Method method;
        // a null argument type means the method takes no arguments
        if (argType == null)
          method = clazz.getDeclaredMethod(methodName);
        else
          method = clazz.getDeclaredMethod(methodName, argType);
        if (method != null)
        {
          method.setAccessible(true);
          // When argType is null, arg is ignored and the no-argument overload is called; the
          // unchecked cast to T only fails later, at the caller's assignment.
          return argType == null ? (T) method.invoke(target) : (T) method.invoke(target, arg);
        }
      }
      catch (Exception e)
      {
      }
    }
    return null;
  }

  Class<?> loadClass(String className)
  {
    if (!TextUtils.isEmpty(className))
    {
      try
      {
        // Class.forName initializes the class; a missing class or an initializer error both yield
        // null.
        return Class.forName(className);
      }
      catch (Exception e)
      {
      }
    }
    return null;
  }
}
