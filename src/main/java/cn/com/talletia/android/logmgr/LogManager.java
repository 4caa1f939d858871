/*
 * Writes exception stack traces, and error or warning strings, as text report files under the app
 * storage directory, each prefixed with application and device details. Saved crash reports are
 * handed to an overridable upload hook on a background task. Construction registers the
 * CrashHandler singleton, creates logs/crash, logs/logcat/error and logs/logcat/warn, then
 * schedules an upload of crash reports already on disk. Report kinds differ only by directory and
 * by the .cr, .error and .warn extensions, and getCrashReportFiles selects crash files by
 * extension alone.
 */
package cn.com.talletia.android.logmgr;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.com.talletia.android.common.android.AndroidVersion;
import cn.com.talletia.android.common.asynctask.AsyncTaskManager;
import cn.com.talletia.android.common.asynctask.BaseAsyncTask;
import cn.com.talletia.android.common.asynctask.BaseAsyncTaskResult;
import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.common.util.StringUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LogManager {
	private static final String TAG = "CrashLogManager";
	
	/**
	 * Static, so the hint logged by CrashHandler is shared by every instance, and
	 * setCrashToastHint replaces it for all of them.
	 */
	public static String crashToastHint = "程序出错了:)";

	/**
	 * Second resolution means two reports of the same kind written within one second get the same
	 * filename, and FileWriter truncates the earlier file.
	 */
	private final SimpleDateFormat SDF = new SimpleDateFormat("yyyyMMdd.HHmmss", Locale.getDefault());

	protected Context appContext;
	
	protected LogContentInterface logContentInterface;
	
	protected CrashHandler crashHandler;
	
	protected File logsStorageDir;
	
	protected File crashLogStorageDir;
	
	protected File logcatErrorLogStorageDir;
	
	protected File logcatWarnLogStorageDir;

	protected String CRASH_REPORTER_EXTENSION = ".cr";
	
	protected String ERROR_REPORTER_EXTENSION = ".error";
	
	protected String WARN_REPORTER_EXTENSION = ".warn";

	/**
	 * These flags gate logError and logWarn only; logCrash writes regardless of them.
	 */
	protected boolean saveErrorFlag = true;
	
	protected boolean saveWarnFlag = true;
	
	protected boolean sendCrashLogToServerFlag = true;
	
	public LogManager(Context context, LogContentInterface logContentInterface) {
		this.appContext = context;
		this.logContentInterface = logContentInterface;
		// Order matters: handler first, then directories, then an upload pass that picks up crash
		// files written before an earlier process was killed.
		initCrashHandler(context, logContentInterface);
		initLogDirs();

        Log.i(TAG, "sendCrashReportsToServer...");
		asyncSendCrashReportsToServer();
	}
	
    /**
     * Delegates to the static Log class, so the level applies to Log as a whole, not just to this
     * LogManager.
     */
    public static void setLogLevel(String level) {
    	Log.setLogLevel(level);
    }
    
	protected void asyncSendCrashReportsToServer() {
		if (sendCrashLogToServerFlag) {
			// The background task runs sendCrashReportsToServer and returns an empty result;
			// completion does nothing, so upload failures appear only as logged warnings.
			AsyncTaskManager.execute(new BaseAsyncTask<Object, Object, Object>(appContext, false) {
				@Override
				protected BaseAsyncTaskResult<Object> doInBackgroundInner(Object... params) throws Exception {
					BaseAsyncTaskResult<Object> result = new BaseAsyncTaskResult<Object>();
					sendCrashReportsToServer();
					return result;
				}

				@Override
				protected void onPostExecuteSuccess(BaseAsyncTaskResult<Object> result) {
				}
			});
		}
	}

	public void logCrash(Throwable ex) {
		logException(ex, crashLogStorageDir, CRASH_REPORTER_EXTENSION);
	}

	public void logError(Throwable ex) {
		if (saveErrorFlag) {
			logException(ex, logcatErrorLogStorageDir, ERROR_REPORTER_EXTENSION);
		}
	}

	public void logWarn(Throwable ex) {
		if (saveWarnFlag) {
			logException(ex, logcatWarnLogStorageDir, WARN_REPORTER_EXTENSION);
		}
	}

	public void logError(String errorInfo) {
		if (saveErrorFlag) {
			logString(errorInfo, logcatErrorLogStorageDir, ERROR_REPORTER_EXTENSION);
		}
	}

	public void logWarn(String warnInfo) {
		if (saveWarnFlag) {
			logString(warnInfo, logcatWarnLogStorageDir, WARN_REPORTER_EXTENSION);
		}
	}

	private void initCrashHandler(Context context, LogContentInterface logContentInterface) {
		// The computed flag is used only in the log message below.
		boolean debugLoggingEnabledByDefault = isDebugEnabledByDefault(context);

		crashHandler = CrashHandler.getInstance();
		crashHandler.init(context, this);

		Log.i(logContentInterface.getAppName(), "Debug logging " + (debugLoggingEnabledByDefault ? "enabled" : "disabled") + " by default");
	}

	private void initLogDirs() {
		// mkdirs results are ignored: an existing directory simply returns false, and a real
		// failure shows up later when writeToFile logs its exception.
		logsStorageDir = new File(logContentInterface.getAppStorage(), "logs");
		logsStorageDir.mkdirs();

		crashLogStorageDir = new File(logsStorageDir, "crash");
		crashLogStorageDir.mkdirs();

		File logcatDir = new File(logsStorageDir, "logcat");
		logcatDir.mkdirs();

		logcatErrorLogStorageDir = new File(logcatDir, "error");
		logcatErrorLogStorageDir.mkdirs();

		logcatWarnLogStorageDir = new File(logcatDir, "warn");
		logcatWarnLogStorageDir.mkdirs();
	}

	/**
	 * Renders the full stack trace through a StringWriter, then writes it the same way as
	 * logString. A null throwable, or a failure in the interface getters, throws inside the try
	 * and is only logged as a warning.
	 */
	public void logException(Throwable e, File storageDir, String ext) {
        PrintWriter printWriter = null;
        try {
            String timestamp = SDF.format(new Date());

            StringWriter stackTrace = new StringWriter();
            printWriter = new PrintWriter(stackTrace);
            e.printStackTrace(printWriter);
            String error = stackTrace.toString();

            // The name is package.versionName.timestamp plus the extension; for example, package
            // pkg, version 1.2 and extension .cr give pkg.1.2.<timestamp>.cr.
            String filename = logContentInterface.getAppPackage() + "." + logContentInterface.getAppVersionName() + "." + timestamp + ext;
            File reportFile = new File(storageDir, filename);
            writeToFile(error, reportFile);
        } catch (Exception printException) {
        	Log.w(TAG, "logException Exception", printException);
        } finally {
            if (printWriter != null) {
                printWriter.close();
            }
        }		
	}
	
	public void logString(String string, File storageDir, String ext) {
		try {
			String timestamp = SDF.format(new Date());

			String filename = logContentInterface.getAppPackage() + "." + logContentInterface.getAppVersionName() + "." + timestamp + ext;
			File reportFile = new File(storageDir, filename);
			writeToFile(string, reportFile);
		} catch (Exception e) {
			Log.w(TAG, "logString Exception", e);
		}
	}
	
	/**
	 * Output starts with an application header, then a device section built from Build fields plus
	 * three build properties read through logContentInterface, then the error text. Exceptions are
	 * caught and logged here, so callers cannot tell whether the file was written. The second
	 * close in finally has no effect once the writer is already closed.
	 */
	private void writeToFile(String error, File reportFile) {
		BufferedWriter bos = null;
		try {
			bos = new BufferedWriter(new FileWriter(reportFile));
			bos.write("Application information:\n\n");
			bos.write("This file was generated by the " + logContentInterface.getAppPackage() + "." + logContentInterface.getAppVersionName() + "\n");
			bos.write("\nDevice information:\n\n");
			bos.write("VERSION     : " + AndroidVersion.VERSION + "\n");
			bos.write("BOARD       : " + Build.BOARD + "\n");
			bos.write("BRAND       : " + Build.BRAND + "\n");
			bos.write("CPU_ABI     : " + logContentInterface.getBuildProps().getProperty("ro.product.cpu.abi") + "\n");
			bos.write("CPU_ABI2    : " + logContentInterface.getBuildProps().getProperty("ro.product.cpu.abi2") + "\n");
			bos.write("DEVICE      : " + Build.DEVICE + "\n");
			bos.write("DISPLAY     : " + Build.DISPLAY + "\n");
			bos.write("FINGERPRINT : " + Build.FINGERPRINT + "\n");
			bos.write("ID          : " + Build.ID + "\n");
			bos.write("MANUFACTURER: " + logContentInterface.getBuildProps().getProperty("ro.product.manufacturer") + "\n");
			bos.write("MODEL       : " + Build.MODEL + "\n");
			bos.write("PRODUCT     : " + Build.PRODUCT + "\n");

			bos.write("\nError information:\n\n");
			bos.write(error);

			bos.flush();
			bos.close();

			Log.d(TAG, "Stacktrace is written: " + reportFile);
		} catch (Exception es) {
			Log.w(TAG, "writeToFile fail", es);
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
					Log.w(TAG, "writeToFile bos close error", e);
				}
			}
		}
	}

	/**
	 * Returns null when the directory field is unset. File.listFiles also returns null if the
	 * directory is missing or unreadable, and otherwise returns an array that may be empty.
	 */
	private File[] getCrashReportFiles() {
        if (crashLogStorageDir == null) {
            return null;
        }

		File[] crashFiles = crashLogStorageDir.listFiles(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String filename) {
				return filename.endsWith(CRASH_REPORTER_EXTENSION);
			}
		});

		return crashFiles;
	}

	private boolean isDebugEnabledByDefault(Context ctx) {
		boolean retVal = false;

		try {
			PackageManager pm = ctx.getPackageManager();
			// True when the manifest marks the app debuggable or test-only; a failed lookup leaves
			// it false.
			retVal = (pm.getPackageInfo(ctx.getPackageName(), 0).applicationInfo.flags & 
					(ApplicationInfo.FLAG_DEBUGGABLE | ApplicationInfo.FLAG_TEST_ONLY)) != 0;
		} catch (PackageManager.NameNotFoundException e) {
			Log.w(TAG, "loadCatalog error", e);
		}

		return retVal;
	}

	private void sendCrashReportsToServer() {
		try {
			File[] crashReportFiles = getCrashReportFiles();
			// Only a non-empty result, as judged by StringUtil.isNotEmptyObj, is copied into a
			// list and passed to the hook.
			if (StringUtil.isNotEmptyObj(crashReportFiles)) {
				List<File> crashFiles = new ArrayList<File>();
				for (File file : crashReportFiles) {
					crashFiles.add(file);
				}

				sendCrashReportsToServer(crashFiles);
			}
		} catch (Exception e) {
			Log.w(TAG, "sendCrashReportsToServer error", e);
		}
	}	
	
	/**
	 * The base version does nothing, and nothing in this class deletes crash files, so without an
	 * override the same reports stay on disk and are offered again at every upload pass.
	 */
	protected void sendCrashReportsToServer(List<File> crashFiles) {
		// please override this method.
	}
	
	public static String getCrashToastHint() {
		return crashToastHint;
	}

	public static void setCrashToastHint(String crashToastHint) {
		LogManager.crashToastHint = crashToastHint;
	}
}
