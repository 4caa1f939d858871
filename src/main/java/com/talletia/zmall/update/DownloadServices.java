/*
 * Downloads the app's APK in the background and keeps a notification updated until install.
 * onStartCommand builds the notification and runs a DownFileThread on a new thread, giving it
 * updateHandler. The handler reads msg.what as follows: -2 means done, -1 means failed, and any
 * other value is progress. On completion the handler points the notification at the APK, stops the
 * service and opens the package installer through installApk. The cancel broadcast built in
 * onStartCommand carries what NotificationCancelBroadcastReceiver reads; that receiver
 * rebroadcasts NOTIFICATION_CANCELLED, and the inner receiver registered in onCreate then
 * interrupts the download and stops the service.
 */
package com.talletia.zmall.update;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.talletia.zmall.MainActivity;
import com.talletia.zmall.R;

import java.io.File;

public class DownloadServices extends Service {

    public DownloadServices() {
        Log.i("service", "DownloadServices1");
    }

    /**
     * Fixed download source; nothing in this class reassigns it, so every start downloads from
     * this address.
     */
    private String url = "https://downloads.example/upgrade/android/app-release.apk";

    /**
     * Both codes are negative and every other msg.what is read as progress, so progress values
     * must not be -1 or -2.
     */
    private static final int DOWNLOAD_FAIL = -1;
    private static final int DOWNLOAD_COMPLETE = -2;

    private Intent updateIntent = null;
    private PendingIntent updatePendingIntent = null;
    MyNotification myNotification;
    DownFileThread downFileThread;
    String filePathString;

    /**
     * Handler() binds to the creating thread's Looper, so these callbacks run on the service's
     * main thread, not on the download thread.
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_COMPLETE:
                    Log.d("zzz", "----DOWNLOAD_COMPLETE----");
                    File apkFile = null;
                    if (downFileThread != null) {
                        apkFile = downFileThread.getApkFile();
                    }
                    // With no thread or no file, it only logs and returns, leaving the
                    // notification and the service running.
                    if (apkFile == null || !apkFile.exists()) {
                        Log.e("UPDATETAG", "下载过程中，无已下载文件");
                        return;
                    }
                    Uri uri = null;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(DownloadServices.this,"com.talletia.zmall.fileProvider", downFileThread.getApkFile());
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        uri = Uri.fromFile(downFileThread.getApkFile());
                    }
                    if (uri == null) {
                        Log.e("UPDATETAG", "uri为空");
                    } else {

                        intent.setDataAndType(uri, "application/vnd.android.package-archive");
                        updatePendingIntent = PendingIntent.getActivity(DownloadServices.this, 0, intent, 0);
                        // Tapping the notification now opens the installer for the downloaded
                        // file.
                        myNotification.changeContentIntent(updatePendingIntent);
                    }
                    myNotification.notification.defaults = Notification.DEFAULT_SOUND;//铃声提醒
                    myNotification.changeNotificationText("下载完成，请点击安装！");
                    myNotification.removeNotification();
                    stopSelf();// 停掉服务自身
                    // Also opens the installer directly, using the path that was passed to the
                    // thread in onStartCommand.
                    installApk(DownloadServices.this, filePathString);

                    break;
                case DOWNLOAD_FAIL:
                    Log.d("zzz", "----DOWNLOAD_FAIL----");
                    myNotification.changeNotificationText("文件下载失败！");
                    stopSelf();// 停掉服务自身
                    break;
                default:
                    Log.i("service", "default" + msg.what);
                    // Any other code is a progress value; for example, what 42 is passed unchanged
                    // as changeProgressStatus(42).
                    myNotification.changeProgressStatus(msg.what);
                    break;
            }
        }
    };


    NotificationBroadcastReceiver receiver;

    @Override
    public void onCreate() {
        Log.i("service", "onCreate");
        super.onCreate();
        // The receiver lives for the whole service lifetime; onDestroy unregisters it, so the two
        // calls stay paired.
        receiver = new NotificationBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NOTIFICATION_CANCELLED);
        registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        Log.i("service", "onDestroy");
        // Asks a running download to stop before the receiver is removed and the service ends.
        if (downFileThread != null) {
            downFileThread.interuptThread();
        }
        stopSelf();// 停掉服务自身
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("service", "onStartCommand");
        // Each start command rebuilds the notification and starts a new download thread, replacing
        // the earlier field references.
        updateIntent = new Intent(this, MainActivity.class);
        PendingIntent mainPendingIntent = PendingIntent.getActivity(this, 0, updateIntent, 0);

        // Cancel broadcast handed to MyNotification; its action and type extra are what
        // NotificationCancelBroadcastReceiver reads.
        Intent midIntent = new Intent();
        midIntent.setAction(NotificationCancelBroadcastReceiver.NOTIFICATION_BAR_CANCELLED);
        int notificationType = 1;
        // The receiver cancels the notification whose id equals this extra, here 1.
        midIntent.putExtra(NotificationCancelBroadcastReceiver.TYPE, notificationType);
        //下面需说明一下：第二个参数， 早期的参数， 第三个参数表示intent,  第四个参数有几种：
        //FLAG_ONE_SHOT:表示该PendingIntent只作用一次，执行一次后就自动cancel，执行后PendingIntent会去除对应事件
        //FLAG_NO_CREATE:表示若描述的PendingIntent不存在，并不创建相应的PendingIntent，而是返回NULL
        //FLAG_CANCEL_CURRENT:表示先cancel已经存在的PendingIntent,再重新创建一个PendingIntent。
        //FLAG_UPDATE_CURRENT: 表示如果描述的PendingIntent已经存在，则替换它的Intent 。
        PendingIntent mCancelIntent = PendingIntent.getBroadcast(this, 0, midIntent, PendingIntent.FLAG_ONE_SHOT);

        myNotification = new MyNotification(this, mainPendingIntent, mCancelIntent, notificationType);
        myNotification.showCustomizeNotification(R.drawable.ic_launcher, "开始下载");

        // If getApkPath() returns /x, the APK goes to /x/zmll.apk; the completion branch later
        // installs from this same path.
        filePathString = UpdateApp.getApkPath() + "/zmll.apk";
        downFileThread = new DownFileThread(updateHandler, url, filePathString);
        new Thread(downFileThread).start();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    @Deprecated
    public void onStart(Intent intent, int startId) {
        Log.i("service", "onStart");
        super.onStart(intent, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i("service", "onBind");
        return null;
    }

    /**
     * 安装apk文件
     */
    public void installApk(Context context, String saveFileName){
        Log.e("UPDATETAG","安装地址saveFileName="+saveFileName);

        try {
            File file=new File(saveFileName);
            // A missing file is logged and skipped; any exception while building or starting the
            // intent is printed, not rethrown.
            if(!file.exists()){
                Log.e("UPDATETAG", "无此文件");
                return;
            }
            Intent intent=new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because the context here can be a Service rather than an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, "com.talletia.zmall.fileProvider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Action the inner receiver listens for; NotificationCancelBroadcastReceiver sends it after
     * clearing the notification.
     */
    public static final String NOTIFICATION_CANCELLED = "notification_cancelled";

    class NotificationBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.d("service 222 : action = ", action);
            // Acts only while a download thread exists; it then interrupts that thread and stops
            // the service.
            if (action.equals(DownloadServices.NOTIFICATION_CANCELLED)) {
                if (downFileThread != null) {
                    Log.d("service zzz", "---notification_cancelled--");
                    downFileThread.interuptThread();
                    stopSelf();// 停掉服务自身
                }
            }
        }
    }
}
