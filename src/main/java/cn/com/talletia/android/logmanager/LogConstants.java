/*
 * Defines the path strings for log files and zipped log archives, plus a helper that formats the
 * current day as yyyy-MM-dd in a fixed time zone. The absolute paths are built from the external
 * storage root once, when the class loads, and the dated names call getSystemDate at that same
 * moment. Those dates therefore stay fixed for the life of the process, even if it keeps running
 * into the next day.
 */
package cn.com.talletia.android.logmanager;

import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public  class LogConstants {
   
	/**
	 * These relative paths begin with "/" so they can be appended to a root directory.
	 */
	public static final String SD_DEVICE_INFO = "/.LOG/device_info.txt";

	public static final String SD_SSOAuth_LOG_FILE_DIR = "/.LOG/";
	
	/**
	 * Resolved once, when the class loads; later changes to the storage root are not picked up.
	 */
	public static final  String SD_CECHE_DIR =Environment.getExternalStorageDirectory().getAbsolutePath()+"/ZTE/";
	/**
	 * The name has the form log_<yyyy-MM-dd>_<pid>.txt, so each process gets its own file. The
	 * root ends with "/" and this part starts with "/", which gives a double slash.
	 */
	public static final String SD_LOG_DIR = SD_CECHE_DIR+"/.LOG/log_"
			+ getSystemDate() + "_"+ android.os.Process.myPid()+".txt";

	/**
	 * getSystemDate can read this during static initialisation even though it is declared after
	 * SD_LOG_DIR, because it is a compile-time constant.
	 */
	public static final String TIME_ZONE_SERVICE = "Asia/Shanghai";
	public static final String SD_SSOAuth_INFO_LOG_DIR = "/.LOG//.SSOAuthLOG//.info/log_"
			+ getSystemDate() + "_info.txt";
	public static final String SD_SSOAuth_ERROR_LOG_DIR = "/.LOG//.SSOAuthLOG//.error/log_"
			+ getSystemDate() + "_error.txt";
	
	public static final String SD_CECHE_ZIP_DIR =Environment.getExternalStorageDirectory().getAbsolutePath()+"/ZTE/.ZIP/log.zip";
	public static final String SD_CECHE_SSOAuth_ZIP_DIR =Environment.getExternalStorageDirectory().getAbsolutePath()+"/ZTE/.ZIP/ssoauth_log.zip";
	public static final String SD_CECHE_ZIP_ROOT_DIR =Environment.getExternalStorageDirectory().getAbsolutePath()+"/ZTE/.ZIP/";

	/**
	 * The per-level folders all sit under the same .LOG directory.
	 */
	public static final String SD_WARN_LOG_DIR = SD_CECHE_DIR + "/.LOG/WARN/";

	public static final String SD_ERROR_LOG_DIR = SD_CECHE_DIR + "/.LOG/ERROR/";

	public static final String SD_DEBUG_LOG_DIR = SD_CECHE_DIR + "/.LOG/DEBUG/";

	public static final String SD_INFO_LOG_DIR = SD_CECHE_DIR + "/.LOG/INFO/";
	public static final String SD_SYSTEM_LOG_DIR = SD_CECHE_DIR + "/.LOG/";
	

	/**
	 * 产生当前系统日期描述.
	 * 
	 * @return the system date
	 */
	public static String getSystemDate(){
	
		// A new formatter is created on each call because SimpleDateFormat instances must not be
		// shared between threads.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		formatter.setTimeZone(TimeZone.getTimeZone(LogConstants.TIME_ZONE_SERVICE));
		
		// The empty string is returned if formatting fails.
		String dateDescriptions = "";

		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间

		try{
			dateDescriptions = formatter.format(curDate);

		}catch (Exception e){
			e.printStackTrace();			
		}
		return dateDescriptions;
	}

}
