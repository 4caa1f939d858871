/*
 * Gathers device, network, locale and package facts for the analytics SDK, and picks the channel
 * that reported data goes through. Most getters read a platform service, a Build field or a system
 * property, log the result through NeoLog, and fall back to the string "unKnow" when a value is
 * missing or a lookup throws. The two getPackageInfo overloads return null instead of throwing,
 * and isAppInstall, the transfer checks and the version getters all build on that. getSendBy
 * combines the two canTransferData checks with installed-package checks and caches the first
 * channel it finds in sSendBy.
 */
package cn.dradaria.analytic.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import cn.dradaria.analytic.sdk.NubiaConfig;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Locale;
import java.util.TimeZone;

public class AppUtil {
	/**
	 * 采用流量监控统计数据
	 */
	public static final int SEND_BY_TRAFFIC = 1;

	/**
	 * 采用推送统计数据
	 */
	public static final int SEND_BY_PUSH = 2;
	public static final int SEND_BY_WARE = 3;
	/**
	 * 采用ZTE推送统计数据
	 */
	public static final int SEND_BY_ZTE = 4;
	public static final int SEND_BY_ZTE_PUSH = 5;
	/**
	 * Channel chosen by getSendBy. Zero means none has been found yet, so the next call checks the
	 * packages again; any non-zero value is returned as is for the life of the process.
	 */
	private static int sSendBy = 0;

	/**
	 * Turns bytes into uppercase hex with no separators, two characters per byte.
	 * Integer.toHexString sign-extends negative bytes, so only the last two digits are kept: 0xAB
	 * (-85) gives "ffffffab" and then "AB", and 5 gives "5", which is padded to "05".
	 */
	private static String byteArrayToFormatted(byte[] data) {
		StringBuilder strbuilder = new StringBuilder(data.length * 2);
		for (int i = 0; i < data.length; i++) {
			// 取字节的十六进制表示，补足两位并只保留最后两位
			String h = Integer.toHexString(data[i]);
			int len = h.length();
			if (len == 1) {
				h = "0" + h;
			}
			if (len > 2) {
				h = h.substring(len - 2, len);
			}
			strbuilder.append(h.toUpperCase());
		}
		return strbuilder.toString();
	}

	/**
	 * True only when the push package is installed and its versionCode is at least 200; a missing
	 * package or any exception gives false.
	 */
	public static boolean canTransferDataToPush(Context context) {
		boolean ret = false;

		try {
			PackageInfo packageInfo = getPackageInfo(context,
					"cn.dradaria.neopush");

			if (packageInfo != null) {

				int pushCode = packageInfo.versionCode;
				ret = pushCode >= 200;
				NeoLog.i("canTransferDataToTrafficControl:" + ret
						+ ",pushCode:" + pushCode);

			}
		} catch (Exception e) {
			NeoLog.e("canTransferDataToTrafficControl:" + e.toString());
		}

		return ret;
	}

	/**
	 * 
	 * 判断是否可以传递数据给流量监控
	 */
	public static boolean canTransferDataToTrafficControl(Context context) {
		// Compares versions by stripping the dots and parsing what is left as an integer. For
		// example, versionName "2.1.0" becomes 210 and an SDK name "2.0.5" becomes 205, so 210 >=
		// 205 gives true. A missing package, a null versionName or a non-numeric part makes
		// replace or parseInt throw, which is caught and gives false.
		boolean ret = false;

		try {
			String moduleName = NubiaConfig.sSdkName;

			PackageInfo packageInfo = getPackageInfo(context,
					"cn.dradaria.trafficcontrol");

			if (packageInfo != null) {

				int trafficControlCode = Integer.parseInt(packageInfo.versionName.replace(".", ""));
				int sdkCode = Integer.parseInt(moduleName.replace(".", ""));
				ret = trafficControlCode >= sdkCode;
				NeoLog.i("canTransferDataToTrafficControl:" + ret
						+ ",trafficControlCode:" + trafficControlCode
						+ ",sdkCode:" + sdkCode);

			}
		} catch (Exception e) {
			NeoLog.e("canTransferDataToTrafficControl:" + e.toString());
		}

		return ret;
	}

	/**
	 * Maps the active network to a label: "WIFI" for Wi-Fi and the radio subtype name for mobile.
	 * It gives "unKnow" when there is no connectivity manager, no active network, another network
	 * type, or a mobile subtype the switch does not list.
	 */
	public static String getAccessType(Context context) {
		String ret = "unKnow";

		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			NeoLog.d("couldn't get connectivity manager");
		} else {
			NetworkInfo activeNetInfo = connectivityManager
					.getActiveNetworkInfo();
			if (activeNetInfo != null) {
				int type = activeNetInfo.getType();
				if (type == ConnectivityManager.TYPE_WIFI) {
					ret = "WIFI";
				} else if (type == ConnectivityManager.TYPE_MOBILE) {
					int subType = activeNetInfo.getSubtype();
					switch (subType) {
					case TelephonyManager.NETWORK_TYPE_CDMA:
						ret = "CDMA";
						break;
					case TelephonyManager.NETWORK_TYPE_1xRTT:
						ret = "RTT";
						break;
					case TelephonyManager.NETWORK_TYPE_EDGE:
						ret = "EDGE";
						break;
					case TelephonyManager.NETWORK_TYPE_GPRS:
						ret = "GPRS";
						break;

					case TelephonyManager.NETWORK_TYPE_UMTS:
						ret = "UMTS";
						break;
					case TelephonyManager.NETWORK_TYPE_HSDPA:
						ret = "HSDPA";
						break;
					case TelephonyManager.NETWORK_TYPE_HSPAP:
						ret = "HSPAP";
						break;
					case TelephonyManager.NETWORK_TYPE_HSUPA:
						ret = "HSUPA";
						break;
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
						ret = "EVDO_A";
						break;
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
						ret = "EVDO_0";
						break;
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
						ret = "EVDO_B";
						break;

					case TelephonyManager.NETWORK_TYPE_LTE:
						ret = "LTE";
						break;

					case TelephonyManager.NETWORK_TYPE_IDEN:
						ret = "IDEN";
						break;
					case TelephonyManager.NETWORK_TYPE_EHRPD:
						ret = "EHRPD";
						break;
					}
				}
			}
		}
		NeoLog.i("getAccessType:" + ret);
		return ret;
	}

	/**
	 * Android ID from secure settings; getImei uses it as the fallback identifier.
	 */
	public static String getAndroidId(Context context) {
		String ret = android.provider.Settings.Secure.getString(context
				.getApplicationContext().getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);
		NeoLog.i("getAndroidId:" + ret);
		return ret;
	}

	public static String getBuildId() {
		return Build.ID;
	}

	/**
	 * SIM operator code (MCC plus MNC), or "unKnow" when it is empty.
	 */
	public static String getCarrier(Context context) {
		String ret = "unKnow";
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getApplicationContext().getSystemService(
						Context.TELEPHONY_SERVICE);
		ret = telephonyManager.getSimOperator();
		if (TextUtils.isEmpty(ret)) {
			ret = "unKnow";
		}
		NeoLog.i("getCarrier:" + ret);
		return ret;
	}

	/**
	 * Uses the SIM country ISO first. Only when that gives "unKnow" is the default locale's
	 * country used, and an empty locale country also ends as "unKnow".
	 */
	public static String getCountry(Context context) {
		String ret = getCountrySim(context);
		if ("unKnow".equals(ret)) {
			ret = Locale.getDefault().getCountry();
			if (TextUtils.isEmpty(ret)) {
				ret = "unKnow";
			}
		}
		NeoLog.i("getCountry:" + ret);
		return ret;
	}

	private static String getCountrySim(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getApplicationContext().getSystemService(
						Context.TELEPHONY_SERVICE);
		String ret = telephonyManager.getSimCountryIso();
		if (TextUtils.isEmpty(ret)) {
			ret = "unKnow";
		}
		NeoLog.i("getCountrySim:" + ret);
		return ret;
	}

	/**
	 * Returns the text after the first colon and its whitespace on the first line of
	 * /proc/cpuinfo, e.g. "Processor : AArch64 rev 4" gives "AArch64 rev 4". The split limit of 2
	 * keeps any later colons inside the value.
	 */
	public static String getCpu() {
		String ret = "unKnow";
		BufferedReader bReader = null;
		try {
			bReader = new BufferedReader(new FileReader("/proc/cpuinfo"));
			String cpuInfo = bReader.readLine();
			ret = cpuInfo.split(":\\s+", 2)[1];
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Closed outside the try, so the reader is released whether or not reading failed.
		if (bReader != null) {
			try {
				bReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		NeoLog.i("getCpu:" + ret);
		return ret;
	}

	/**
	 * 获取硬件
	 */
	public static String getDeviceBoard() {
		String ret = "unKnow";
		BufferedReader bReader = null;
		try {
			bReader = new BufferedReader(new FileReader("/proc/cpuinfo"));
			// Scans lines until one starts with "Hardware" and keeps the value after its colon;
			// ret doubles as the line buffer during the scan.
			while ((ret = bReader.readLine()) != null) {
				if (ret.startsWith("Hardware")) {
					ret = ret.split(":\\s+", 2)[1];
					break;
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (bReader != null) {
			try {
				bReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		NeoLog.i("getDeviceBoard:" + ret);
		return ret;
	}

	public static String getDeviceBrand() {
		String ret = Build.BRAND;
		NeoLog.i("getDeviceBrand:" + ret);
		return ret;
	}

	/**
	 * 获取deviceId
	 */
	public static String getDeviceId(Context context) {
		// The identifier is the IMEI, or the Android ID when the IMEI is rejected, joined to
		// Build.ID with an underscore, e.g. "866123456789012_ABC123". getImei is called twice,
		// once for the log and once for the return value.
		NeoLog.i("getDeviceId:" + getImei(context) + "_" + getBuildId());
		return getImei(context) + "_" + getBuildId();
	}

	/**
	 * 获取设备内部版本号(ro.build.internal.id)
	 */
	public static String getDeviceInternal() {
		// Reads ro.build.internal.id through the hidden SystemProperties.get(key, default) by
		// reflection. An absent property yields the default "unKnow", and any reflection failure
		// also leaves ret at "unKnow".
		String ret = "unKnow";
		try {
			Class<?> clz = Class.forName("android.os.SystemProperties");

			Method method = clz.getDeclaredMethod("get", String.class,
					String.class);

			ret = (String) method.invoke(clz, "ro.build.internal.id", "unKnow");

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		NeoLog.i("getDeviceInternal:" + ret);
		return ret;
	}

	public static String getDeviceManufature() {
		String ret = Build.MANUFACTURER;
		NeoLog.i("getDeviceManufature:" + ret);
		return ret;
	}

	public static long getDeviceManutime() {
		// Build.TIME is the build timestamp in milliseconds since the epoch.
		long ret = Build.TIME;
		NeoLog.i("getDeviceManutime:" + ret);
		return ret;
	}

	public static String getDeviceModel() {
		String model = Build.MODEL;
		NeoLog.i("getDeviceModel model:" + model);

		String deviceName = model;
		// Tries a vendor system class for a device name. If the class, its no-arg constructor or
		// the method is missing, the exception is swallowed and Build.MODEL is returned instead.
		try {
			Class<?> nsClass = Class.forName("android.app.NubiaSysState");
			Object nsInstance = nsClass.getConstructor().newInstance();
			Method getDevName = nsClass
					.getDeclaredMethod("getNubiaDeviceName");
			deviceName = (String) getDevName.invoke(nsInstance);
			NeoLog.i("getDeviceModel deviceName1:" + deviceName);
		} catch (Exception e) {
		}

		NeoLog.i("getDeviceModel deviceName2:" + deviceName);

		return deviceName;
	}

	public static String getImei(Context context) {
		// Any failure reading the telephony device ID, such as a missing permission, leaves imei
		// null. isImeiValid rejects null, so the Android ID is used instead.
		String imei = null;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getApplicationContext().getSystemService(
							Context.TELEPHONY_SERVICE);
			imei = telephonyManager.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!isImeiValid(imei)) {
			imei = getAndroidId(context);
		}
		return imei;
	}

	public static String getLanguage() {
		String language = Locale.getDefault().getLanguage();
		if (TextUtils.isEmpty(language)) {
			language = "unKnow";
		}
		NeoLog.i("language:" + language);
		return language;
	}

	public static String getLastPackageName(Context context) {
		String ret;

		String packageName = context.getApplicationContext().getPackageName();

		// The dot is escaped because split takes a regex: "com.example.app" gives "app", and a
		// name without dots is returned whole.
		String[] dataStrings = packageName.split("\\.");
		ret = dataStrings[dataStrings.length - 1];

		return ret;
	}

	public static String getMacAddress(Context context) {
		return getMacAddress(context, true);
	}

	/**
	 * With useMacAddress false, no lookup is made. Above API 22 the address is read from the wlan0
	 * network interface; up to API 22 the Wi-Fi manager's connection info is used.
	 */
	public static String getMacAddress(Context context, boolean useMacAddress) {
		if (!useMacAddress) {
			return "unKnow";
		} else if (Build.VERSION.SDK_INT > 22) {
			return getMacHighM();
		} else {// (Build.VERSION.SDK_INT <= 22)
			return getMacLowM(context);
		}
	}

	/**
	 * 6.0及以上版本获取Mac方法
	 */
	public static String getMacHighM() {
		StringBuilder buf = new StringBuilder();
		try {
			// If there is no wlan0 interface, the call on nif throws; the catch below then returns
			// "unKnow".
			NetworkInterface nif = NetworkInterface.getByName("wlan0");
			byte[] macBytes = nif.getHardwareAddress();
			if (macBytes == null) {
				return "unKnow";
			}
			for (byte b : macBytes) {
				// Writes each byte as two uppercase hex digits plus a colon. The trailing colon is
				// removed afterwards, giving e.g. "AA:BB:CC:DD:EE:FF".
				buf.append(String.format("%02X:", b));
			}
			if (buf.length() > 0) {
				buf.deleteCharAt(buf.length() - 1);
			}
		} catch (Exception e) {
			NeoLog.e("getMacHighM  " + e.toString());
			return "unKnow";
		}
		NeoLog.i("getMacHighM:" + buf.toString());
		return buf.toString();
	}

	/**
	 * 版本6.0以下的Mac获取方法
	 */
	public static String getMacLowM(Context context) {
		// Null connection info, an empty address or any exception before ret is reassigned gives
		// "unKnow".
		String ret = "unKnow";
		try {
			WifiManager wifiManager = (WifiManager) context
					.getApplicationContext().getSystemService(
							Context.WIFI_SERVICE);
			WifiInfo info = wifiManager.getConnectionInfo();
			if (info != null) {
				ret = info.getMacAddress();
			} else {
				ret = "unKnow";
			}
			if (TextUtils.isEmpty(ret)) {
				ret = "unKnow";
			}
		} catch (Exception e) {
			NeoLog.e("getMacLowM  " + e.toString());
		}
		NeoLog.i("getMacLowM:" + ret);
		return ret;
	}

	public static String getNubiaId(Context context) {
		String ret;
		AccountManager am = (AccountManager) context
				.getSystemService(Context.ACCOUNT_SERVICE);
		try {
			// Only the first account of this type is read, and its "userId" user data is returned;
			// no accounts or an exception gives "unKnow".
			Account[] accounts = am.getAccountsByType("com.ztemt");
			if (accounts != null && accounts.length > 0) {
				ret = am.getUserData(accounts[0], "userId");
			} else {
				ret = "unKnow";
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = "unKnow";
		}
		NeoLog.i("nubiaId:" + ret);
		return ret;
	}

	/**
	 * 判断设备是否开启用户体验计划
	 */
	public static boolean getNubiaUserExperiencePlan(Context context) {
		// Defaults to enabled. Reflection calls Settings.System.getInt(resolver, name), which
		// throws SettingNotFoundException when the setting is absent. That exception arrives
		// wrapped in InvocationTargetException, so an absent setting keeps true. Any non-zero
		// stored value also means enabled.
		boolean ret = true;
		try {
			Class<?> clz = Class.forName("android.provider.Settings$System");
			Method method = clz.getDeclaredMethod("getInt",
					ContentResolver.class, String.class);

			int status = (Integer) method.invoke(clz,
					context.getApplicationContext().getContentResolver(),
					"user_experience_plan");

			ret = status != 0;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		NeoLog.i("getExperience:" + ret);
		return ret;
	}

	public static String getOs() {
		String ret = "Android";
		return ret;
	}

	public static String getOsVersion() {
		String ret = android.os.Build.VERSION.RELEASE;
		NeoLog.i("getOsVersion:" + ret);
		return ret;
	}

	private static PackageInfo getPackageInfo(Context context) {
		return getPackageInfo(context,
				context.getApplicationContext().getPackageName());
	}

	/**
	 * Any exception, including NameNotFoundException for a package that is not installed, is
	 * logged and gives null; isAppInstall and the transfer checks read null as "not installed".
	 */
	private static PackageInfo getPackageInfo(Context context,
			String packageName) {
		PackageInfo packageInfo = null;
		try {
			PackageManager pckManager = context.getApplicationContext()
					.getPackageManager();
			packageInfo = pckManager.getPackageInfo(packageName,
					PackageManager.GET_CONFIGURATIONS);
		} catch (Exception e) {
			NeoLog.i("getPackageInfo:" + e.toString());
		}

		return packageInfo;
	}

	public static String getPackageName(Context context) {
		String ret;

		ret = context.getApplicationContext().getPackageName();

		return ret;
	}

	/**
	 * 获取设备分辨率，较小尺寸在前
	 */
	public static int[] getResolution(Context context) {
		// Below API 13 the deprecated getWidth and getHeight are used; otherwise getSize is called
		// by reflection. If reflection fails, both entries stay 0.
		int[] size = new int[2];
		WindowManager windowManager = (WindowManager) context
				.getApplicationContext().getSystemService(
						Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		if (Build.VERSION.SDK_INT < 13) {
			size[0] = display.getWidth();
			size[1] = display.getHeight();
		} else {

			try {
				Method mGetRawH = display.getClass().getMethod("getSize",
						new Class[] { Point.class });
				Point point = new Point();
				mGetRawH.invoke(display, point);
				size[0] = point.x;
				size[1] = point.y;
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}

		}
		// 做一个较小尺寸在前较大尺寸在后的调整
		if (size[0] > size[1]) {
			// A landscape reading of 1920x1080 is returned as {1080, 1920}, so the order does not
			// depend on screen rotation.
			int temp = size[0];
			size[0] = size[1];
			size[1] = temp;
		}
		NeoLog.i("(" + size[0] + "," + size[1] + ")");
		return size;
	}

	public static String getRomVersion() {
		String ret = "unKnow";
		try {
			Class<?> clz = Class.forName("android.os.SystemProperties");

			Method method = clz.getDeclaredMethod("get", String.class,
					String.class);

			// Same reflective SystemProperties lookup as getDeviceInternal, with "unKnow" as both
			// the property default and the failure value.
			ret = (String) method.invoke(clz, "ro.build.rom.internal.id",
					"unKnow");

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		NeoLog.i("getRoomVersion:" + ret);
		return ret;
	}

	/**
	 * Checks in priority order: traffic-control check, then push check, then two installed-package
	 * checks. The first match is cached in sSendBy. When nothing matches, 0 is returned and not
	 * cached, so later calls repeat every check.
	 */
	public static int getSendBy(Context context) {
		int ret = 0;

		if (sSendBy != 0) {
			ret = sSendBy;
		} else {

			if (canTransferDataToTrafficControl(context)) {
				sSendBy = SEND_BY_TRAFFIC;
				ret = SEND_BY_TRAFFIC;
			} else if (canTransferDataToPush(context)) {
				sSendBy = SEND_BY_PUSH;
				ret = SEND_BY_PUSH;
			} else {
				if (isAppInstall(context, "com.talletia.neopush")) {
					sSendBy = SEND_BY_ZTE;
					ret = SEND_BY_ZTE;
				} else if (isAppInstall(context,
						"com.talletia.aliveupdate")) {
					sSendBy = SEND_BY_ZTE_PUSH;
					ret = SEND_BY_ZTE_PUSH;
				} else {
					ret = sSendBy;

				}
			}
		}
		return ret;
	}

	public static String getSignaturesSha1(Context context) {
		// Takes the first signing certificate, parses it as X.509 and hashes its encoded form with
		// SHA-1. The 20-byte digest becomes 40 uppercase hex characters with no colons. A missing
		// package, a certificate error or a missing algorithm gives null.
		String ret = null;
		String packageName = null;
		try {
			PackageManager pm = context.getPackageManager();
			packageName = context.getPackageName();
			int flags = PackageManager.GET_SIGNATURES;
			PackageInfo packageInfo = pm.getPackageInfo(packageName, flags);
			Signature[] signatures = packageInfo.signatures;
			byte[] cert = signatures[0].toByteArray();
			InputStream input = new ByteArrayInputStream(cert);
			CertificateFactory cf = CertificateFactory.getInstance("X509");
			X509Certificate c = (X509Certificate) cf.generateCertificate(input);
			MessageDigest md = MessageDigest.getInstance("SHA1");
			byte[] publicKey = md.digest(c.getEncoded());
			ret = byteArrayToFormatted(publicKey);
		} catch (PackageManager.NameNotFoundException e) {
			ret = null;
		} catch (CertificateException e) {
			ret = null;
		} catch (NoSuchAlgorithmException e) {
			ret = null;
		}
		NeoLog.i(packageName + " getSignaturesSha1:" + ret);
		return ret;
	}

	/**
	 * 获取子接入网络方式
	 */
	public static String getSubAccessType(Context context) {
		// Same lookup as getAccessType, but groups mobile subtypes into "2G", "3G" or "4G". Wi-Fi
		// gives "WIFI", and anything unlisted stays "unKnow".
		String ret = "unKnow";

		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			NeoLog.d("couldn't get connectivity manager");
		} else {
			NetworkInfo activeNetInfo = connectivityManager
					.getActiveNetworkInfo();
			if (activeNetInfo != null) {
				int type = activeNetInfo.getType();
				if (type == ConnectivityManager.TYPE_WIFI) {
					ret = "WIFI";
				} else if (type == ConnectivityManager.TYPE_MOBILE) {
					int subType = activeNetInfo.getSubtype();
					switch (subType) {
					// if subType equals 1 or 2 or 4 or 7 or 11,it is 2G
					case TelephonyManager.NETWORK_TYPE_CDMA:
					case TelephonyManager.NETWORK_TYPE_1xRTT:
					case TelephonyManager.NETWORK_TYPE_EDGE:
					case TelephonyManager.NETWORK_TYPE_GPRS:
					case TelephonyManager.NETWORK_TYPE_IDEN:
						ret = "2G";
						break;

					// if subType equals 3 or 5 or 6 or 8 or 9 or 12 or 14 or 15,it is 3G
					case TelephonyManager.NETWORK_TYPE_HSPAP:
					case TelephonyManager.NETWORK_TYPE_UMTS:
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
					case TelephonyManager.NETWORK_TYPE_EHRPD:
						ret = "3G";
						break;

					// if subType equals 13 , it is 4G
					case TelephonyManager.NETWORK_TYPE_LTE:
						ret = "4G";
						break;
					}
				}
			}
		}
		NeoLog.i("getAccessType:" + ret);
		return ret;
	}

	public static int getTimeZone() {
		int ret;
		// Divides the raw offset in milliseconds by 3,600,000 with integer division. Daylight
		// saving is therefore ignored, and half-hour zones truncate toward zero: UTC+5:30
		// (19,800,000 ms) gives 5 and UTC-3:30 gives -3.
		ret = TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
		NeoLog.i("timeZone:" + ret);
		return ret;
	}

	/**
	 * 获取UI版本号
	 */
	public static String getUiVersion() {
		// Same reflective lookup for ro.build.rom.id, with "unKnow" as both the default and the
		// failure value.
		String ret = "unKnow";
		try {
			Class<?> clz = Class.forName("android.os.SystemProperties");

			Method method = clz.getDeclaredMethod("get", String.class,
					String.class);

			ret = (String) method.invoke(clz, "ro.build.rom.id", "unKnow");

		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		NeoLog.i("getUiVersion:" + ret);
		return ret;
	}

	/**
	 * 获取当前应用的versionCode
	 * 
	 * @return 0为没有相关的版本
	 */
	public static int getVersionCode(Context context) {

		// Returns 0 when the app's own package info cannot be read.
		PackageInfo packageInfo = getPackageInfo(context);
		if (packageInfo == null) {
			return 0;
		}
		return packageInfo.versionCode;
	}

	public static String getVersionName(Context context) {
		// Returns an empty string when the app's own package info cannot be read.
		PackageInfo packageInfo = getPackageInfo(context);
		if (packageInfo == null) {
			return "";
		}
		return packageInfo.versionName;
	}

	private static String int2Ip(int i) {
		return new StringBuffer().append(i & 0xFF).append(".")
				.append((i >> 8) & 0xFF).append(".").append((i >> 16) & 0xFF)
				.append(".").append((i >> 24) & 0xFF).toString();
	}

	public static boolean isAppInstall(Context context, String packageName) {
		boolean ret = false;

		ret = getPackageInfo(context, packageName) != null;

		return ret;
	}

	private static boolean isImeiValid(String imei) {
		boolean ret;
		// Empty text, or text shorter than 14 characters, is rejected; 14 characters is the
		// shortest value accepted.
		if (TextUtils.isEmpty(imei) || imei.length() < 14) {
			ret = false;
		} else {
			ret = true;
		}
		return ret;
	}

	public static boolean isNeoPushInstalled(Context context) {
		boolean ret = false;

		ret = isAppInstall(context, "cn.dradaria.neopush");

		NeoLog.i("isNeoPushInstalled:" + ret);
		return ret;
	}

	public static boolean isNubiaRom(Context context) {
		boolean ret = false;
		// Reports true when the accounts package is present, as judged by isAppInstall.
		ret = isAppInstall(context, "cn.dradaria.accounts");
		NeoLog.i("isNubiaRom:" + ret);
		return ret;
	}

	public static boolean isTrafficControlInstalled(Context context) {
		boolean ret = false;
		ret = isAppInstall(context, "cn.dradaria.trafficcontrol");
		NeoLog.i("isTrafficControlInstalled:" + ret);
		return ret;
	}

	public static boolean isWifi(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		// Defaults to true when there is no connectivity manager or no active network, so callers
		// get true while offline.
		boolean ret = true;
		if (connectivityManager != null) {
			NetworkInfo activeNetInfo = connectivityManager
					.getActiveNetworkInfo();
			if (activeNetInfo != null) {
				int type = activeNetInfo.getType();
				ret = type == ConnectivityManager.TYPE_WIFI;
			}
		}
		return ret;
	}

	public static long timeAlignment(long localTime) {
		// Shifts a local timestamp by the server offset stored in NubiaConfig, e.g. local
		// 1,000,000 with offset -2,500 gives 997,500.
		return NubiaConfig.sServerTimeOffset + localTime;
	}
}
