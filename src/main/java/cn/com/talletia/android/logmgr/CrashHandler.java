/*
 * Replaces the process-wide default uncaught-exception handler with a singleton that records the
 * crash through a LogManager and starts an asynchronous report upload. It then logs a hint on a
 * looper thread, waits three seconds and kills its own process. LogManager obtains the singleton
 * and calls init while it is being constructed, and init keeps the previous default handler before
 * installing this one.
 */
package cn.com.talletia.android.logmgr;

import android.content.Context;
import android.os.Looper;

import cn.com.talletia.android.common.log.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The <code>CrashHandler</code> is responsible for catch {@link Thread}' default
 * {@link Thread.UncaughtExceptionHandler}.
 * 
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	public static final String TAG = "CrashHandler";

	public static final boolean DEBUG = true;

	/** A instance of <code>CrashHandler</code>. */
	private static CrashHandler INSTANCE;

	private final SimpleDateFormat SDF = new SimpleDateFormat("yyyyMMdd.HHmmss", Locale.getDefault());

	// default UncaughtExceptionHandler.
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	private Context mContext;

	// report crash, log tools.
	private LogManager logManager;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		if (INSTANCE == null)
			INSTANCE = new CrashHandler();
		return INSTANCE;
	}

	public void init(Context context, LogManager logManager) {
		mContext = context;
		this.logManager = logManager;
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// handleException returns true for every input, so the else branch is the path taken; the
		// earlier handler would be reached only if it returned false.
		if (!handleException(ex) && mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
			String msg = ex.getLocalizedMessage();
			// Looper.prepare must run before Looper.loop on a new thread, and the loop keeps this
			// thread alive until the process is killed.
			new Thread() {
				@Override
				public void run() {
					Looper.prepare();
					if (DEBUG) {
						Log.i(TAG, LogManager.getCrashToastHint());
					}
					Looper.loop();
				}
			}.start();
			// The three-second pause lets the hint thread and the upload started by
			// handleException run before killProcess ends the process, which does not return.
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				Log.e(TAG, "Error : ", e);
			}
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	/**
	 * A null throwable counts as handled, but nothing is logged or written for it.
	 */
	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return true;
		}

		Log.w(TAG, "handleException", ex);

		// Log crash, would be upload to server.
		logManager.logCrash(ex);

		logManager.asyncSendCrashReportsToServer();

		return true;
	}
}
