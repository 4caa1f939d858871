/*
 * Downloads an update APK on a background thread and installs it once its MD5 matches the expected
 * hash. Builder validates the inputs and creates the manager, then startMultiDownload either
 * installs an already complete file at once or starts MultiDownloadTask. The task creates the
 * shared MultiDownloadService and reports each chunk's downloaded size through a Handler.
 * MultiDownloadHandler turns that size into a percentage and re-checks the file's MD5 after each
 * update. On a match it closes, reports success and launches the installer, all through
 * MultiDownloadCallBackNew.
 */
package cn.com.talletia.android.appupdate.multi;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.com.talletia.android.appupdate.service.UpdateFileProvider;
import cn.com.talletia.android.appupdate.util.ApkInstallUtil;
import cn.com.talletia.android.appupdate.util.AppUpdateUtil;
import cn.com.talletia.android.common.log.Log;
import cn.com.talletia.android.http.multi.MultiDownloadListener;
import cn.com.talletia.android.http.multi.MultiDownloadService;

import java.io.File;
import java.net.UnknownHostException;

public class MultiDownloadManagerNew {
	private static final String TAG = MultiDownloadManagerNew.class
			.getSimpleName(); // 定义调试TAG
	public static final String MOA_PK_NAME = "com.talletia.softda";
	
	/**
	 * 下载适配器
	 */
	private MultiDownloadService service;
	/**
	 * 上下文
	 */
	private Context mContext;

	/**
	 * apk 的安装包路径
	 **/
	private String appUrl;

	/**
	 * 自动升级文件 本地路径
	 */
	private File appsDir;

	/**
	 * 自动升级文件 名称
	 */
	private String appName;

	/**
	 * Passed unchanged to MultiDownloadService; build requires it to be non-empty.
	 */
	private String appDL;

	/**
	 * 下载文件
	 */
	private File apkFile;

	/**
	 * Expected hash, compared case-insensitively with the file's MD5; completion is detected only
	 * through this comparison.
	 */
	private String apkMD5;

	private MultiDownloadCallBackNew mCallBackNew;

	/**
	 * A no-argument Handler binds to the Looper of the thread that constructs the manager, so
	 * build must run on a Looper thread such as the main thread; progress and install callbacks
	 * run there.
	 */
	private final Handler handler = new MultiDownloadHandler();

	private String packageName;

	public MultiDownloadManagerNew(Builder mBuilder) {
		super();
		mContext = mBuilder.getContext();
		appUrl = mBuilder.getAppUrl();
		appsDir = mBuilder.getAppsDir();
		appName = mBuilder.getAppName();
		appDL = mBuilder.getAppDL();
		apkFile = mBuilder.getApkFile();
		apkMD5 = mBuilder.getApkMD5();
		this.mCallBackNew = mBuilder.getCallBackNew();
		packageName = mBuilder.getPackageName();
	}

	public static class Builder {
		private Context mContext;

		private String mAppUrl;

		private File mAppsDir;

		private String mAppName;

		private String mAppDL;

		private File mApkFile;

		private String mApkMD5;

		private String packageName;

		public Context getContext() {
			return mContext;
		}

		public String getAppUrl() {
			return mAppUrl;
		}

		public File getAppsDir() {
			return mAppsDir;
		}

		public String getAppName() {
			return mAppName;
		}

		public String getAppDL() {
			return mAppDL;
		}

		public File getApkFile() {
			return mApkFile;
		}

		public String getApkMD5() {
			return mApkMD5;
		}

		public String getPackageName() {
			return packageName;
		}

		private MultiDownloadCallBackNew mCallBackNew;

		public MultiDownloadCallBackNew getCallBackNew() {
			return mCallBackNew;
		}

		public Builder setContext(Context mContext) {
			this.mContext = mContext;
			return this;
		}

		public Builder setAppUrl(String mAppUrl) {
			this.mAppUrl = mAppUrl;
			return this;
		}

		public Builder setAppsDir(File mAppsDir) {
			this.mAppsDir = mAppsDir;
			return this;
		}

		public Builder setAppName(String mAppName) {
			this.mAppName = mAppName;
			return this;
		}

		public Builder setAppDL(String mAppDL) {
			this.mAppDL = mAppDL;
			return this;
		}

		public Builder setApkFile(File mApkFile) {
			this.mApkFile = mApkFile;
			return this;
		}

		public Builder setApkMD5(String mApkMD5) {
			this.mApkMD5 = mApkMD5;
			return this;
		}

		public Builder setCallBackNew(MultiDownloadCallBackNew mCallBackNew) {
			this.mCallBackNew = mCallBackNew;
			return this;
		}

		public Builder setPackageName(String packageName) {
			this.packageName = packageName;
			return this;
		}

		/**
		 * Context, appUrl, appName, apkMD5, appDL and the callback must all be present; empty
		 * strings are rejected like null, and each failure is thrown as a NullPointerException.
		 */
		public MultiDownloadManagerNew build() {
			if (null == getContext()) {
				throw new NullPointerException(
						"MultiDownloadManagerNew context is null ...");
			}
			if (TextUtils.isEmpty(getAppUrl())) {
				throw new NullPointerException(
						"MultiDownloadManagerNew appUrl is null ...");
			}
			if (TextUtils.isEmpty(getAppName()) || TextUtils.isEmpty(getApkMD5()) || TextUtils.isEmpty(getAppDL()) || null == getCallBackNew()) {
				throw new NullPointerException(
						"MultiDownloadManagerNew other params is null ...");
			}

			return new MultiDownloadManagerNew(this);
		}
	}

	public void startMultiDownload() {
		try {
			// A file whose MD5 already matches skips the network entirely: close, success and
			// install run synchronously on the caller's thread, in that order.
			if (AppUpdateUtil.appIsDownloaded(apkFile, apkMD5)) {

				onDownLoadClosed();// 隐藏dialog
				Log.d(TAG,"multiDownloadCallBack.onSuccessTrans...");
				onDownLoadSuccess();
				installApk(mContext, apkFile, packageName);
				return;
			}
			final MultiDownloadTask mDownloadTask = new MultiDownloadTask(appUrl);
			// Each call starts a fresh plain thread; nothing here tracks or stops an earlier
			// download.
			Thread mLoadThread = new Thread(mDownloadTask);
			mLoadThread.start();
		} catch (Exception e1) {
			e1.printStackTrace();
			return;
		}
	}

	/**
	 * 跳转到安装应用界面
	 * 
	 * @param mContext
	 * @param apkFile
	 * @param packageName
	 */
	public void installApk(Context mContext, File apkFile, String packageName) {
		Uri uri = Uri.fromFile(apkFile);
		if (Build.VERSION.SDK_INT >= 24) {
			String provider = packageName + ".updateFileProvider";
			uri = UpdateFileProvider.getUriForFile(mContext, provider, apkFile);
		}
		ApkInstallUtil.installApk(mContext, uri);
	}

	protected void onDownLoadSuccess() {
		mCallBackNew.onSuccessTrans();
	}

	protected void onDownLoadClosed() {
		mCallBackNew.onClose();
	}

	protected void onProgress(int percent) {
		mCallBackNew.onProgress(percent);
	}

	protected void onHttpError() {
		mCallBackNew.onHttpError();
	}

	private final class MultiDownloadHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Message 1 carries the cumulative downloaded byte count under "size".
			case 1:
				// 更新进度
				Bundle b = msg.getData();
				int size = b.getInt("size");
				// Float division keeps the fraction: 2,500,000 of 10,000,000 bytes gives 0.25,
				// reported as 25.
				float preent = ((float) size / service.fileSize);
				onProgress((int) (100 * preent));
				// This hashes the whole file on every progress message; only when the complete
				// file matches apkMD5 does it close, report success and install.
				if (AppUpdateUtil.appIsDownloaded(apkFile, apkMD5)) {
					onDownLoadClosed();// 隐藏dialog
					Log.d(TAG,"multiDownloadCallBack.onSuccessTrans...");
					onDownLoadSuccess();
					installApk(mContext, apkFile, packageName);
					return;
				}
				break;
			}
		}
	}

	private final class MultiDownloadTask implements Runnable {

		public MultiDownloadTask(String path) throws Exception {
		}

		@Override
		public void run() {
			try {
				// If creating the service fails, only onClose is reported and the method carries
				// on to the download step.
				service = new MultiDownloadService(appUrl, appsDir,
						appName, appDL, 1, mContext);
			} catch (UnknownHostException e) {
				onDownLoadClosed();
				e.printStackTrace();
			} catch (Exception e) {
				onDownLoadClosed();
				e.printStackTrace();
			}
			try {
				service.download(new MultiDownloadListener() {

					@Override
					public void onDownload(int downloaded_size) {
						// When the service is paused, onClose is called directly on the download
						// thread rather than through the handler.
						if (service.isPause) {
							onDownLoadClosed();
						} else {
							Log.i(TAG, "【Total Size】 ：downloaded_size = "
									+ downloaded_size);
							// The size is posted to the handler so that progress and completion
							// handling run on the handler's thread, not the download thread.
							Message message = new Message();
							message.what = 1;
							// 更新进度
							Bundle b = message.getData();
							b.putInt("size", downloaded_size);
							handler.sendMessage(message);
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
				// Download failures reach onHttpError on the download thread.
				onHttpError();
			}
		}
	}

	/**
	 * Returns "" when the context cannot supply its package name.
	 */
	public static String getPackageName(Context context) {
		String pkName = "";
		try {
			pkName = context.getPackageName();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pkName;
	}
}
