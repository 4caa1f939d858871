/*
 * Persists update settings as strings in the "SSODomain" SharedPreferences store: the global
 * domain list and its version, the selected domain name and IP, the language, and the HTTPS and
 * test environment flags. Every save and read goes through saveDateToSP and readDateFromSP.
 * Readers turn missing or empty values into null or false. The file also reports whether the
 * device locale is Chinese and whether a downloaded APK matches its expected MD5.
 */
package cn.com.talletia.android.appupdate.util;

import android.content.Context;
import android.text.TextUtils;

import cn.com.talletia.android.appupdate.http.GlobalAccessHttpResponse;
import cn.com.talletia.android.appupdate.vo.model.GlobalAccess;
import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.common.util.JsonUtil;
import cn.com.talletia.android.common.util.SharedPreferencesUtil;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 *
 * 工具类，主要实现全球接入SP的存取操作
 *
 */
public class AppUpdateUtil {
	private static final String TAG = AppUpdateUtil.class.getSimpleName();


	/************************************************************************************ 全球版本 start ********************************************************************************************/

	/**
	 * 从sp中读取版本
	 *
	 * @return 版本
	 */
	public static String readGlobalDomainVersionFromSP(Context context) {
		// Reads "domainVersion" with "" as the default.
		return readDateFromSP(context,"SSODomain", "domainVersion", "");
	}
	
	/**
	 * 保存至SP域列表与版本号
	 * 
	 * @param appInfo
	 * @return boolean
	 */
	public static boolean saveGlobalDomainToSP(Context context, String appInfo) {
		String list;
		String version;
		boolean result = false;
		// Null or empty input saves nothing and returns false.
		if (appInfo == null || "".equals(appInfo)) {
			Log.w(TAG, "AppUpdate info is null...");
			return false;
		} else {
			GlobalAccessHttpResponse res = JsonUtil.fromJson(appInfo, GlobalAccessHttpResponse.class);
			// JSON that fails to parse, or that has no bo, is rejected before anything is written.
			if (res == null || res.getBo() == null) {
				Log.w(TAG, "AppUpdate global domain info is invalid...");
				return false;
			}
			String ver = readGlobalDomainVersionFromSP(context);
			try {
				version = res.getBo().getVersion();
				// The list is skipped only when the new version is non-empty and equals the stored
				// one. If the stored version is "3" and the reply has "3", it returns false; with
				// "4" it saves "4" and goes on to save the list.
				if (!TextUtils.isEmpty(version) && ver.equals(version)) {
					// 版本一致,无需处理
					Log.i(TAG, "AppUpdate domain version is the same...");
					return false;
				} else {
					boolean b = saveDateToSP(context,"SSODomain", "domainVersion", version);
					Log.i(TAG, "AppUpdate domain version is not the same...and has saved " + b);
					
				}
			} catch (Exception e) {
				Log.d(TAG, "AppUpdate check global domain version error..." + e.getMessage());
			}
			//更新数据到sp
			list = JsonUtil.toJson(res.getBo().getList());
			try {
				result = saveDateToSP(context,"SSODomain", "domainList", list);
			} catch (Exception e) {
				Log.e(TAG, "AppUpdate save global domain items error..." + e.getMessage());
			}
		}
		return result;
	}

	/**
	 * 从SP拿出全球接入域列表
	 * 
	 * @return ArrayList<GlobalAccess>
	 */
	public static ArrayList<GlobalAccess> readGlobalDomainFromSP(Context context) {
		ArrayList<GlobalAccess> mGlobalAccessList = null;
		String listStr = null;
		try {
			listStr = readDateFromSP(context,"SSODomain", "domainList", "");
		} catch (Exception e) {
			Log.e(TAG, "AppUpdate read global domain items error...");
		}
		if (listStr == null || "".equals(listStr)) {
			Log.e(TAG, "AppUpdate global domain items SP is null... ");
		} else {
			// The TypeToken keeps the ArrayList<GlobalAccess> element type for Gson; when nothing
			// is stored the method returns null.
			mGlobalAccessList = JsonUtil.fromJson(listStr, new TypeToken<ArrayList<GlobalAccess>>() {});
			Log.i(TAG, "AppUpdate global domain items from SP not null... ");
		}
		return mGlobalAccessList;
	}

	/************************************************************************************ 全球版本 end ********************************************************************************************/



	//---------------------------------域名记录 start ----------------------------------------

	/**
	 * 存储域名名称
	 * @param context
	 * @param name
	 * @return
	 */
	public static boolean saveSelectedDomainName(Context context, String name){
		boolean flag = false;
		// Null or empty names are never written and return false.
		if (name != null && !"".equals(name)) {
			try {
				flag = saveDateToSP(context, "SSODomain", "selectedDomainName", name);
			} catch (Exception e) {
				Log.d(TAG, "AppUpdate save global domain name error" + e.getMessage());
			}
		}
		return flag;
	}

	/**
	 * 读取域名名称
	 * @param context
	 * @param name 如果域名为null, name = ""
	 * @return
	 */
	public static String readSelectedDomainName(Context context, String name){
		String domainName = null;
		try {
			// The caller's name is the default, so passing "" when nothing is stored yields null.
			domainName = readDateFromSP(context, "SSODomain", "selectedDomainName", name);
		} catch (Exception e) {
			Log.e(TAG, "AppUpdate read global domain items error...");
		}
		if (domainName == null || "".equals(domainName)) {
			Log.e(TAG, "AppUpdate global domain NAME SP is null... ");
			return null;
		}
		return domainName;
	}

	/**
	 * 存储域名IP
	 * @param context
	 * @param ip
	 * @return
	 */
	public static boolean saveSelectedDomainIP(Context context, String ip){
		boolean flag = false;
		if (ip != null && !"".equals(ip)) {
			try {
				flag = saveDateToSP(context, "SSODomain", "selectedDomainIP", ip);
			} catch (Exception e) {
				Log.d(TAG, "AppUpdate save global domain IP error" + e.getMessage());
			}
		}
		return flag;
	}

	/**
	 * 获取域名IP
	 * @param context
	 * @return
	 */
	public static String readSelectedDomainIP(Context context){
		String domainIP = null;
		try {
			// Falls back to a built-in default host when no IP has been saved.
			domainIP = readDateFromSP(context, "SSODomain", "selectedDomainIP", "update-server.example");
		} catch (Exception e) {
			Log.e(TAG, "AppUpdate read global domain items error...");
		}
		if (domainIP == null || "".equals(domainIP)) {
			Log.e(TAG, "AppUpdate global domain IP SP is null... ");
			return null;
		}
		return domainIP;
	}

	//---------------------------------存储语言 start ----------------------------------------

	/**
	 * 存储语言
	 * @param context
	 * @param lan
	 * @return
	 */
	public static boolean saveLanguage(Context context, String lan){
		boolean flag = false;
		if (lan != null && !"".equals(lan)) {
			try {
				flag = saveDateToSP(context, "SSODomain", "updateLan", lan);
			} catch (Exception e) {
				Log.e(TAG, "UPDATE save lan error" + e.getMessage());
			}
		}
		return flag;

	}



	public static String readLanguage(Context context){
		String lan = null;
		try {
			// Defaults to "zh" when no language is stored.
			lan = readDateFromSP(context, "SSODomain", "updateLan", "zh");
		} catch (Exception e) {
			Log.e(TAG, "UPDATE read lan error...");
			e.printStackTrace();
		}
		if (lan == null || "".equals(lan)) {
			Log.e(TAG, "UPDATE read lan is null... ");
			return null;
		}
		return lan;

	}

	//---------------------------------存储HTTPS start ----------------------------------------

	/**
	 * 存储HTTPS_ENV
	 * @param context
	 * @param ENV
	 * @return
	 */
	public static boolean saveHttpsEnv(Context context, String ENV){
		boolean flag = false;
		if (ENV != null && !"".equals(ENV)) {
			try {
				flag = saveDateToSP(context, "SSODomain", "ssoHttpsEnv", ENV);
			} catch (Exception e) {
				Log.e(TAG, "UPDATE save https env error" + e.getMessage());
			}
		}
		return flag;
	}

	public static boolean readHttpsEnv(Context context){
		String env = null;
		try {
			env = readDateFromSP(context, "SSODomain", "ssoHttpsEnv", "http");
		} catch (Exception e) {
			Log.e(TAG, "UPDATE read https env error...");
			e.printStackTrace();
		}
		if (env == null || "".equals(env)) {
			Log.e(TAG, "UPDATE read https env is null... ");
			return false;
		}
		// True for any stored value except exactly "http"; unset reads as "http" and so as false.
		// "https" gives true.
		return ! "http".equals(env);
	}

	//---------------------------------存储测试环境 start ----------------------------------------

	/**
	 * 存储测试环境 HTTP_ENV
	 * @param context
	 * @param ENV
	 * @return
	 */
	public static boolean saveTestEnv(Context context, String ENV){
		boolean flag = false;
		if (ENV != null && !"".equals(ENV)) {
			try {
				flag = saveDateToSP(context, "SSODomain", "ssoTestEnv", ENV);
			} catch (Exception e) {
				Log.e(TAG, "UPDATE save test env error" + e.getMessage());
			}
		}
		return flag;

	}

	public static boolean readTestEnv(Context context){
		String env = null;
		try {
			env = readDateFromSP(context, "SSODomain", "ssoTestEnv", "pro");
		} catch (Exception e) {
			Log.e(TAG, "UPDATE read test env error...");
			e.printStackTrace();
		}
		if (env == null || "".equals(env)) {
			Log.e(TAG, "UPDATE read test env is null... ");
			return false;
		}
		// True for any stored value except exactly "pro"; unset gives false and "test" gives true.
		return ! "pro".equals(env);
	}

	// 判断是否为简体/繁体中文
	public static boolean isChinese() {
		String LanEnv = getLanguageEnv();
		// Only zh-CN and zh-TW count: a zh_HK locale maps to plain "zh" and returns false.
		if (null != LanEnv && (LanEnv.trim().equals("zh-CN") || LanEnv.trim().equals("zh-TW"))) {
			return true;
		} else {
			return false;
		}
	}

	// 获取语言
	private static String getLanguageEnv() {
		Locale l = Locale.getDefault();
		String language = l.getLanguage();
		// The country is lowercased so that "CN" and "cn" compare equal; the language code is not
		// changed.
		String country = l.getCountry().toLowerCase();
		if("zh".equals(language)){
			if("cn".equals(country)){
				language = "zh-CN";
			}else if("tw".equals(country)){
				language = "zh-TW";
			}
		}else if("pt".equals(language)){
			if("br".equals(country)){
				language = "pt-BR";
			}else if("pt".equals(country)){
				language = "pt-PT";
			}
		}
		// Other languages come back bare, so en_US gives "en".
		return language;
	}




	/**
	 * 保存数据至SP
	 *
	 * @param context
	 * @param filename 文件名称
	 * @param key
	 * @param value
	 * @return
	 */
	public static boolean saveDateToSP(Context context, String filename, String key, String value){
		// Every setter in this class writes through here, using filename as the store name.
		return SharedPreferencesUtil.getInstance(context).addOrModify(filename, key, value);

	}

	/**
	 * 从SP中读取数据
	 *
	 * @param context
	 * @param filename 文件名称
	 * @param key
	 * @param def
	 * @return
	 */
	public static String readDateFromSP(Context context, String filename, String key, String def){
		return SharedPreferencesUtil.getInstance(context).getString(filename, key, def);

	}



	/** @description 判断app是否已经下载完 */
	public static boolean appIsDownloaded(File destFile, String appMD5){
		// Without an expected hash a file never counts as downloaded.
		if (TextUtils.isEmpty(appMD5))return false;
		// Case-insensitive because Md5Util produces uppercase hex; its "" on failure never equals
		// a non-empty hash.
		if (destFile.exists() && Md5Util.getFileMD5(destFile).equalsIgnoreCase(appMD5)) {
			return true;
		}
		return false;
	}
}
