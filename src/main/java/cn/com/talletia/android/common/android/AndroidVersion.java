/*
 * Reads the device API level once, when the class loads, and exposes it with a set of boolean
 * range flags. The flags overlap rather than partition. At API 17, for example, IS4X and IS42X are
 * both true. VERSION must stay declared above the flags, because static fields initialize in
 * textual order and flags placed first would all be computed against 0.
 */
package cn.com.talletia.android.common.android;

import android.os.Build;

public class AndroidVersion {

   /**
    * 当前系统版本
    */
   public static final int VERSION = getVersion();

   /**
    * 当前系统版本是否为2.x版
    */
   public static final boolean IS2X = 5 <= VERSION && VERSION <= 10;

   /**
    * 当前系统版本是否小于3.0
    */
   public static final boolean LESSTHAN3X = VERSION <= 10;

   /**
    * 当前系统版本是否在3.0和3.2之间（包含3.0和3.2）
    */
   public static final boolean IS3X = 11 <= VERSION && VERSION <= 13;

   /**
    * 当前系统版本是否小于4.0
    */
   public static final boolean LESSTHAN4X = VERSION <= 13;

   /**
    * 当前系统版本是否为4.0以上
    */
   public static final boolean IS4X = 14 <= VERSION;

   /**
    * 当前系统版本是否为4.0版（API 14、15）
    */
   public static final boolean IS40X = 14 <= VERSION && VERSION <= 15;

   /**
    * 当前系统版本是否为4.1版
    */
   public static final boolean IS41X = 16 == VERSION;

   /**
    * 当前系统版本是否为4.2以上
    */
   public static final boolean IS42X = 17 <= VERSION;

   /**
    * Parses the string form of the SDK level rather than reading an int field.
    */
   private static int getVersion() {
      try {
         return Integer.parseInt(Build.VERSION.SDK);
      } catch (Exception e) {
         // Any parse failure falls back to 3. With that value only LESSTHAN3X and LESSTHAN4X are
         // true; IS2X is false because it starts at 5.
         return 3;
      }
   }

}
