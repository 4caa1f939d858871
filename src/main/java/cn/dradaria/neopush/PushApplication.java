/*
 * Sets up the push app's process: in the process whose name equals the package name, it stores the
 * static context and resources, installs a crash handler, adds a fixed package to the static list,
 * reports an app-start event and, on a background thread, reports device info when the device has
 * changed. Any other process only gets a handler that stops a named service and kills itself.
 * getContext, getNewConfiguration and getUnrealpackageRegester read the static context, so they
 * rely on onCreate having run in the main process first. getNewConfiguration limits how often it
 * asks the server for configuration by keeping a timestamp in shared preferences.
 */
package cn.dradaria.neopush;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import cn.dradaria.neopush.commons.AppUtil;
import cn.dradaria.neopush.commons.BuildConfig;
import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.configuration.Configuration;
import cn.dradaria.neopush.protocol.http.HttpRequestListener;
import cn.dradaria.neopush.protocol.http.HttpUtils;
import cn.dradaria.neopush.protocol.model.BeatHeartConfig;
import cn.dradaria.neopush.service.NeoPushService;

import java.io.File;
import java.lang.Thread.UncaughtExceptionHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class PushApplication extends Application {
	/**
	 * Handed to AppUtil.SaveCrashInfo for each saved crash, so one instance is shared by every
	 * crash in this process.
	 */
	Properties mCrashInfo = new Properties();
	/**
	 * Set only in onCreate of the main process; in other processes it stays null, and
	 * getNewConfiguration then does nothing.
	 */
	static Context mContext;
	private static Resources mRes;
	/**
	 * Filled only in onCreate of the main process, so it is empty in other processes; read by
	 * isUnrealpackage and getUnrealpackageRegester.
	 */
	static ArrayList<String> unrealpackage=new ArrayList<String>();
	
	/**
	 * Only setCanUploadError changes it, so it is false until that is called.
	 */
	private static boolean isCanUpload;

	public static Context getContext() {
		return mContext;
	}
	
	/**
	 * Asks the server for new configuration at most once per limit period and passes a non-empty
	 * reply to ControllerMessageHandler.
	 */
	public static void getNewConfiguration() {
		if (mContext != null) {
			final SharedPreferences share = mContext.getSharedPreferences("nubiapush_extra", Context.MODE_PRIVATE);
			long lastConfigurationTime = share.getLong("last_configuration_get_time", 0l);
			NeoLog.i("zpyzpy", "getNewConfiguration lastConfigurationTime=" + lastConfigurationTime);
			// Refresh weekly, or daily while the heartbeat is off
			if (System.currentTimeMillis() - lastConfigurationTime < 604800000L
					&& (BeatHeartConfig.getInstance().isBeatHeartOn() || System.currentTimeMillis() - lastConfigurationTime < 86400000L)) {
				// Example: with the heartbeat off and 2 days since the last fetch, 172800000 is
				// below 604800000 but not below 86400000, so the request goes out; with the
				// heartbeat on it returns here. A stored 0 (never fetched) gives a huge gap, so
				// the request is sent.
				return;
			}
			Configuration configuration = Configuration.getInstance();
			NeoLog.i("zpyzpy", "getNewConfiguration");
			// Uses the device id saved earlier when there is one; otherwise it asks AppUtil for
			// one.
			String deviceID = AppUtil.isHasDeviceID(mContext) ? AppUtil.getHasSavedDeviceID(mContext) : AppUtil.getDeviceId(mContext);
			String manufature = AppUtil.getDeviceManufature();
			String deviceModel = AppUtil.getDeviceModel();
			String imei = AppUtil.getImei(mContext);
			String uiver = AppUtil.getUiVersion();
			String pushVer = "";
			try {
				// pushVer stays empty unless one of these checks holds; when one does, it is this
				// package's own version name.
				if (AppUtil.shouldUseNubiaPush(mContext) || AppUtil.shouldUseNewZtePush(mContext)) {
					PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
					pushVer = info.versionName;
				}
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
			String device_sys_version = AppUtil.getDeviceInternal();
			NeoLog.i("luzhi", "系统版本号 "+ device_sys_version);
			// Errors are only logged and leave the saved time unchanged, so the next call tries
			// again.
			HttpUtils.requestConfiguration("1", configuration.getVersion(), deviceID, manufature, deviceModel, imei, uiver,
					device_sys_version, pushVer, new HttpRequestListener() {

						@Override
						public void onStart() {

						}

						@Override
						public void onError(int resultCode) {
							NeoLog.i("zpyzpy", "onError=" + resultCode);
						}

						@Override
						public void onComplete(final String response) {
							NeoLog.i("zpyzpy", "getNewConfiguration=" + response);
							if (!TextUtils.isEmpty(response)) {
								ControllerMessageHandler.handleGetNewConfiguration(response, mContext);
							}
							// The time is saved after every completed request, even one with an
							// empty reply, which starts a new limit period. commit writes
							// synchronously, so it runs on its own thread.
							new Thread() {
								@Override
								public void run() {
									super.run();
									Editor e = share.edit();
									e.putLong("last_configuration_get_time", System.currentTimeMillis());
									e.commit();
								}
							}.start();
						}

					});
		}
	}

	public static Resources getResource() {
		return mRes;
	}
	/**
	 * Returns, in list order, the entries of unrealpackage that have no non-empty saved
	 * RegID_<package> value in the SaveReg preferences. Each call builds a new list, which is
	 * empty when no entry qualifies. getContext() must be non-null.
	 */
	public static ArrayList<String> getUnrealpackageRegester()
	{
		ArrayList<String> currentUnrealpackage=new ArrayList<String>();
		SharedPreferences sp = getContext().getSharedPreferences("SaveReg", Context.MODE_PRIVATE);
		if(unrealpackage.size()>0)
		{
		
			for (int j = 0; j <unrealpackage.size(); j++) {
				String unRegid = sp.getString("RegID_" + unrealpackage.get(j),
						null);
				if (unRegid == null || unRegid.equals("")) {

					currentUnrealpackage.add(unrealpackage.get(j));
				}
			}	
		}
		return currentUnrealpackage;
			
		
	}
	public static boolean isCanUploadError() {
		return isCanUpload;
	}

	/**
	 * A null name is reported as not in the list instead of being passed to contains.
	 */
	public static boolean isUnrealpackage(String package_name) {
		if(package_name==null)
		{
			return false;
		}
		return unrealpackage.contains(package_name);
	}
	/**
	 * Only logs the name; onCreate adds the package to unrealpackage directly.
	 */
	public static void registeUnrealpackage(String package_name ,boolean isDebug)
	{
		NeoLog.i("luzhi","regester unrealpackage 1 "+package_name);		
		return;
	}


	public static void setCanUploadError(boolean status) {
		isCanUpload = status;
	}

	/**
	 * Installed only in non-debug builds. On an uncaught exception it stops NeoPushService and,
	 * when uploading is allowed, saves the crash on a new thread. It then sleeps two seconds so
	 * that thread has time to run before the process is killed.
	 */
	private void setUncaughtExceptionHandler() {
		if (!BuildConfig.isDebug()) {
			Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandler() {
				@Override
				public void uncaughtException(Thread thread, Throwable ex) {
					NeoLog.i("setUncaughtExceptionHandler ");
					try {
						Intent intent = new Intent(PushApplication.this, NeoPushService.class);
						stopService(intent);
						if (AppUtil.isCanUpload(mContext)) {
							final String error = AppUtil.getErrorinfo(ex);
							new Thread() {
								public void run() {
									super.run();
									try {
										AppUtil.SaveCrashInfo(getApplicationContext(), error, mCrashInfo);
										String[] mFiles = AppUtil.getCrashLogs(mContext);
										// Keep only the newest 5 crash logs
										if (mFiles != null && mFiles.length > 5) {
											// Removes the first length - 5 entries: with 8 files,
											// indexes 0, 1 and 2 are deleted and the last 5 are
											// kept.
											for (int i = 0; i < mFiles.length - 5; i++) {
												String filename = mFiles[i];
												NeoLog.i("luzhi", "delete crash log " + filename);
												new File(getFilesDir(), filename).delete();
											}
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}.start();
						}
						Thread.sleep(2000);
					} catch (Exception e) {
						NeoLog.i("setUncaughtExceptionHandler =" + e.getMessage());
						e.printStackTrace();
					}
					// The process ends whether or not the steps above worked; their failures are
					// only logged.
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(10);
				}

			});
		}
	}
	

	
	/**
	 * Sends an app-start event with the device id, the package name and a fixed app_version of
	 * 218.
	 */
	private void trackAppStart(Context context) {
		if (context != null) {
			Bundle bundle = new Bundle();
			bundle.putString("relate_id", AppUtil.getSolidDeviceID(context));
			bundle.putString("app_package", context.getPackageName());
			bundle.putInt("app_version", 218);
			AppUtil.trackAppEvent(context, "push_app_start", "count", "1", bundle);
		}
	}
	
	/**
	 * Sends the device id, brand, IMEI, model, OS, software and UI versions as one event;
	 * onCreate's background thread calls it only when AppUtil reports a device change.
	 */
	private void trackDeviceChange(Context context) {
		if (context != null) {
			Bundle bundle = new Bundle();
			String deviceID = AppUtil.getDeviceId(context);
			bundle.putString("relate_id", deviceID);
			bundle.putString("device_info_device_brand", AppUtil.getDeviceManufature());
			bundle.putString("device_info_imei", AppUtil.getImei(getApplicationContext()));
			bundle.putString("device_info_model", AppUtil.getDeviceModel());
			bundle.putString("device_info_os_version", AppUtil.getAndroidVersion());
			bundle.putString("device_info_software", AppUtil.getDeviceInternal());
			bundle.putString("device_info_ui_version", AppUtil.getUiVersion());
			AppUtil.trackAppEvent(context, "push_device_info", "count", "1", bundle);
		}
	}
	/**
	 * True only when a running process entry has this pid and a name equal to the package name.
	 * Any exception, or a null or empty list, gives false.
	 */
	public boolean isMainProcess() {
        boolean isMainProcess = false;
        try {
            int pid = android.os.Process.myPid();
            String currentPkgName = this.getPackageName();
            ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
            List<RunningAppProcessInfo> process = am.getRunningAppProcesses();
            if (process != null && process.size() > 0) {
                for (RunningAppProcessInfo info : process) {
                    if (info.pid == pid && currentPkgName.equals(info.processName)) {
                        isMainProcess = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return isMainProcess;
    }
	@Override
	public void onCreate() {
		super.onCreate();
		
		NeoLog.i("PushApplication","android.os.Process.myPid():"+android.os.Process.myPid());
		
		// Processes whose name differs from the package name take the else branch and skip all
		// setup below, so mContext, mRes and unrealpackage stay unset there.
		if(isMainProcess()){	
				
		mContext = this;
		
		NeoLog.i("PushApplication","onCreate start");
		try {
			// Opening the preferences works as a check: if it throws, the process ends at once,
			// before any other state is set.
			getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);	
		}catch (Exception e) {
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(10);
			return;
		}

		NeoLog.i("PushApplication","onCreate end");
		
		mRes = getResources();
		
		// Installed after mContext is set, because the handler reads mContext for isCanUpload and
		// getCrashLogs.
		setUncaughtExceptionHandler();

		boolean isDebug = BuildConfig.isDebug();
		
		// This is the only entry added; onCreate runs once per process, so the list holds it once.
		unrealpackage.add("cn.dradaria.neopush.ad");
		registeUnrealpackage("cn.dradaria.neopush.ad",isDebug);

		trackAppStart(PushApplication.mContext);
		
		// The device check and report run off the main thread, and saveDeviceInfo runs only after
		// the event is sent.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				//device change
				if (AppUtil.isDeviceChange(PushApplication.mContext)) {
					trackDeviceChange(PushApplication.mContext);
					AppUtil.saveDeviceInfo(PushApplication.mContext);
				}
			}
		}).start();
		}else{
			try {
				getSharedPreferences("SaveCrashLog", Context.MODE_PRIVATE);
			}catch (Exception e) {
				NeoLog.i("PushApplication","not main process error");
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(10);
				return;
			}

			// Other processes get a simpler handler: it tries to stop the ad control service by
			// its explicit component, ignores any failure and kills the process.
			Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandler() {

				@Override
				public void uncaughtException(Thread thread, Throwable ex) {
					try {
						Intent aintent=new Intent();
						aintent.setComponent(new ComponentName("cn.dradaria.neopush","cn.dradaria.adcontrol.service.AdControlService"));
						stopService(aintent);
					}catch (Exception e) {
					}
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(10);
				}

			});
		}
	}
}
