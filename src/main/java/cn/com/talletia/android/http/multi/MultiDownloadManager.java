/*
 * Downloads an app package in the background while a horizontal progress dialog shows the
 * percentage and megabytes done, then launches the package installer when the bar reaches 100.
 * startMultiDownload shows the dialog and starts a worker thread; that thread builds a
 * MultiDownloadService and passes each downloaded size to a Handler as message 1, where the UI is
 * updated. The service field is shared by the worker, the handler and the close button, which
 * stops the download by setting its isPause flag. Failures end with the dialog dismissed and the
 * caller's callback told through onHttpError.
 */
package cn.com.talletia.android.http.multi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import cn.com.talletia.android.http.util.LogTag;
import cn.com.talletia.android.resource.util.ResourceUtil;

import java.io.File;
import java.net.UnknownHostException;

public class MultiDownloadManager {
    private final static String TAG = MultiDownloadManager.class.getSimpleName();
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this manager, so
     * progress messages are handled on that thread, normally the UI thread.
     */
    private final Handler handler = new MultiDownloadHandler();
    /** 应用中心下载标记 */
    public static boolean IS_APPCENTER_DOWNLOAD_FLAG = true;
    /** 应用地址 */
    private String appUrl;
    /** 下载文件目录 */
    private File appsDir;
    /** 下载文件名 */
    private String appName;
    /** 下载文件大小 包格式 */
    private String appPKSize;
    /** 是否从应用中心下载  包格式 */
    private String appDL;
    /** 上下文 */
    private Context mContext;
    /** 进度框 */
    private ProgressDialog progressDialog;
    /** APK 文件 */
    private File apkFile;
    /** GMA底层软件下发图标 */
    private Drawable appIconDrawable;
    /** 回调类 */
    private MultiDownloadCallBack multiDownloadCallBack;

    /**
     * 
     * @param mContext
     *            上下文
     * @param appUrl
     *            服务器上应用路径
     * @param appsDir
     *            下载文件目录
     * @param appName
     *            下载文件名
     * @param appPKSize
     *            下载文件大小(M)
     * @param appDL
     *            是否从应用中心下载
     * @param apkFile
     *            应用中心下载应用后本地保存的apk文件
     * @param multiDownloadCallBack
     *            回调类
     */
    public MultiDownloadManager(Context mContext, String appUrl, File appsDir, String appName, String appPKSize, String appDL, File apkFile,
            Drawable appIconDrawable, MultiDownloadCallBack multiDownloadCallBack) {
        // Only stores the arguments; nothing is shown or downloaded until startMultiDownload is
        // called.
        this.mContext = mContext;
        this.appUrl = appUrl;
        this.appsDir = appsDir;
        this.appName = appName;
        this.appPKSize = appPKSize;
        this.appDL = appDL;
        this.apkFile = apkFile;
        this.appIconDrawable = appIconDrawable;
        this.multiDownloadCallBack = multiDownloadCallBack;

    }

    /**
     * 启动多线程下载任务
     */
    public void startMultiDownload() {
        // Any exception here is only printed, so the caller gets no callback if the dialog or the
        // thread fails to start.
        try {
            // Change to downloading state.
            progressStart();
            MultiDownloadTask task = new MultiDownloadTask(appUrl);
            new Thread(task).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Initiate the download progress dialog.
     */
    @SuppressWarnings("deprecation")
    private void progressStart() {
        try {
            // Resources are looked up by name at runtime through ResourceUtil.
            ResourceUtil rs = new ResourceUtil(mContext);
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle(rs.getResourceString("common_dialog_title_info"));
            progressDialog.setMessage(rs.getResourceString("common_dialog_title_info_downloading"));
            // Without an icon from the caller, the app's ic_launcher drawable is used.
            if (null == appIconDrawable) {
                progressDialog.setIcon(rs.getResourceDrawable("ic_launcher"));
            } else {
                progressDialog.setIcon(appIconDrawable);
            }
            progressDialog.setIndeterminate(false);
            progressDialog.setProgress(0);
            // The back key cannot dismiss the dialog; only the close button, when present, or the
            // download itself ends it.
            progressDialog.setCancelable(false);
            if (IS_APPCENTER_DOWNLOAD_FLAG) {
                progressDialog.setButton(rs.getResourceString("common_close"),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int i) {
                                // Reads the volatile field once; before the worker has built the
                                // service it is null, and pressing close then does nothing.
                                MultiDownloadService s = service;
                                if (s != null) {
                                    s.isPause = true;
                                }
                            }
                        });
            }

            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 安装APK
     * 
     * @param file
     * @param context
     */
    public void installApk(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context passed in may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Volatile because it is written on the worker thread and read on the UI thread by the handler
     * and the close button.
     */
    private volatile MultiDownloadService service;

    /**
     * 启动多线程下载任务线程
     */
    private final class MultiDownloadTask implements Runnable {
        public MultiDownloadTask(String url) throws Exception {

        }

        @Override
        public void run() {
            try {
                // Building the service is the first network step; an UnknownHostException or any
                // other failure here dismisses the dialog and reports an HTTP error.
                service = new MultiDownloadService(appUrl, appsDir, appName, appDL, 1, mContext);
                // Matches the percentage scale computed in the handler.
                progressDialog.setMax(100);
            } catch (UnknownHostException e) {
                progressDialog.dismiss();
                e.printStackTrace();
                onHttpError();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
                onHttpError();
                return;
            }

            try {
                // Blocks this worker thread until the download ends; the listener is called with
                // the running downloaded size.
                service.download(new MultiDownloadListener() {
                    @Override
                    public void onDownload(int downloaded_size) {
                        // if the download failed, continue a long time,
                        // dismiss the 'Downing' dialog.
                        if (service.isPause) {
                            // A paused service closes the dialog on every report; the error
                            // callback fires only when the app-centre flag is off.
                            progressDialog.dismiss();
                            // error dont to proccess ,if for appcenter download
                            if (!IS_APPCENTER_DOWNLOAD_FLAG) {
                                onHttpError();
                            }
                        } else {
                            LogTag.d(TAG, "【Total Size】" + " ：downloaded_size = " + downloaded_size);
                            // Code 1 is the only message the handler acts on; the byte count
                            // travels in the bundle under "size".
                            Message message = new Message();
                            message.what = 1;
                            message.getData().putInt("size", downloaded_size);
                            handler.sendMessage(message);
                        }

                    }
                });
            } catch (Exception e) {
                // An exception thrown during the download is handled like a connection failure.
                e.printStackTrace();
                progressDialog.dismiss();
                onHttpError();
            }

        }
    }

    protected void onHttpError() {
        // The callback given to the constructor must not be null, or this throws.
        multiDownloadCallBack.onHttpError();
    }

    private final class MultiDownloadHandler extends Handler {
        /**
         * @see android.os.Handler#handleMessage(android.os.Message)
         *      功能为了刷新进度
         * 
         */
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ResourceUtil rs = new ResourceUtil(mContext);
                int downloaded_size = msg.getData().getInt("size");
                // Example: 512000 of a 1024000-byte fileSize gives 50.0, truncated to 50.
                float result = ((float) downloaded_size / ((float) service.fileSize)) * 100;
                int _result = (int) result;
                progressDialog.setProgress(_result);
                // appPKSize is parsed as a float each time, so it must be numeric; with "12.4" and
                // 50 percent this gives 6.20 after formatting.
                float downmM = _result * Float.valueOf(appPKSize) / 100;
                String dowmload_mM = String.format("%.2f", downmM);
                String txt = rs.getResourceString("common_dialog_title_info_downloading") + "\n"
                        + rs.getResourceString("common_downloading_file_size_text_lable") + appPKSize + " M \n"
                        + rs.getResourceString("common_downloading_downloaded_file_size_text_lable") + dowmload_mM + " M";

                progressDialog.setMessage(txt);
                // Fires once the truncated percentage reaches 100, that is once every byte of
                // fileSize has arrived.
                if (progressDialog.getMax() == progressDialog.getProgress()) {
                    progressDialog.dismiss();
                    // Installs the apkFile given to the constructor, which is expected to be where
                    // the downloaded package was saved.
                    installApk(apkFile, mContext);
                }
                LogTag.d(TAG, "Multi Download info ： downloaded_size = " + downloaded_size + " result = " + _result + " progressBar.getMax() = "
                        + progressDialog.getMax() + " progressBar.getProgress() = " + progressDialog.getProgress());
            }
        }
    };

}
