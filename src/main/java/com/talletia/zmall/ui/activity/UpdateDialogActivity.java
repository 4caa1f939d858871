/*
 * Shows an update prompt built from the first entry of the cached update response, then downloads
 * the APK while a system notification shows its progress. When the entry's status is 4, the dialog
 * stays open during the download and mirrors progress in its own bar through progressHandler, and
 * cancel or back ends the process. With any other status the dialog closes as soon as the download
 * starts. The notification manager and builder are static, so the download callback can keep
 * updating the notification after this activity finishes; error, completion and exit each clear
 * them.
 */
package com.talletia.zmall.ui.activity;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.talletia.zmall.R;
import com.talletia.zmall.api.entity.UpdateApkBean;

import update.ApkDownloader;
import update.FileUtils;
import update.UpdateCache;

import java.io.File;

public class UpdateDialogActivity extends Activity {

    /**
     * Shared by all instances and by the download callback; when null, no download notification is
     * active, and the callbacks check this before touching the builder.
     */
    private static NotificationManager notificationManager;
    private static NotificationCompat.Builder notificationBuilder;

    private TextView versionText;
    private TextView sizeText;
    private TextView notesText;
    private Button cancelButton;
    private Button downloadButton;
    /**
     * Assigned in onCreate before any view is wired; if the cache is empty the activity finishes
     * before initViews, so the handlers never see null here.
     */
    private UpdateApkBean.Data updateData;
    ProgressBar progressBar;

    /**
     * Created with the thread that builds the activity, so download callbacks can post progress to
     * the UI through it; arg1 carries the maximum and arg2 the current progress.
     */
    Handler progressHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            progressBar.setMax(msg.arg1);
            progressBar.setProgress(msg.arg2);
            return false;
        }
    });

    private void showUpdateInfo() {
        versionText.setText(updateData.version);
        // The raw apkSize is turned into readable text with FileUtils.formatSize.
        String size = FileUtils.formatSize(updateData.apkSize);
        sizeText.setText(size);
        notesText.setText(updateData.releaseNotes);
    }

    private void initViews() {
        versionText = findViewById(R.id.txt_update_version);
        sizeText = findViewById(R.id.txt_update_size);
        notesText = findViewById(R.id.txt_update_notes);
        progressBar = findViewById(R.id.pb_progress);
        downloadButton = findViewById(R.id.btn_download);
        cancelButton = findViewById(R.id.btn_update_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // status 4: cancelling exits the app
                if (updateData.status == 4) {
                    // While a download is running, cancel only shows a toast instead of exiting,
                    // so the download is not killed.
                    if (updateData.isBusy()) {
                        Toast.makeText(UpdateDialogActivity.this, getString(R.string.text_background_download), Toast.LENGTH_LONG).show();
                    } else {
                        exitApp();
                    }
                } else {
                    finish();
                }
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap during an active download only shows a toast, so no second download
                // is started.
                if (updateData.isBusy()) {
                    Toast.makeText(UpdateDialogActivity.this, getString(R.string.text_background_download), Toast.LENGTH_LONG).show();
                } else {
                    // On API 26 and above a notification channel must exist before notifying; its
                    // id "zmall_channel" matches the one buildNotification uses.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel("zmall_channel",
                                UpdateDialogActivity.class.getName(),
                                NotificationManager.IMPORTANCE_LOW);
                        notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.createNotificationChannel(channel);
                    } else {
                        notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    }
                    notificationBuilder = buildNotification();
                    // Uses the application context, so the download and its callback do not depend
                    // on this activity staying alive.
                    ApkDownloader.download(getApplicationContext(), createDownloadCallback(), updateData);
                    // With any status other than 4 the dialog closes and the download continues in
                    // the background; status 4 keeps it open with the progress bar visible.
                    if (updateData.status != 4) {
                        progressBar.setVisibility(View.INVISIBLE);
                        finish();
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Finishes the activity, removes the download notification, clears the shared state, and then
     * ends the process 200 ms later rather than immediately.
     */
    private void exitApp() {
        finish();
        if (notificationManager != null) {
            notificationManager.cancel(12300);
        }
        notificationManager = null;
        notificationBuilder = null;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    System.exit(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 200);
    }

    /**
     * Starts as an ongoing notification showing 0 of 100 with a placeholder size text, both of
     * which onProgress replaces with real values.
     */
    NotificationCompat.Builder buildNotification() {
        final String text = getString(R.string.text_downloading);
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getApplicationContext(), "zmall_channel");
        } else {
            // Below API 26 the builder is created without a channel id.
            builder = new NotificationCompat.Builder(getApplicationContext());
        }
        builder.setContentTitle(text).setTicker(text)
                .setProgress(100, 0, false)
                .setContentText(getString(R.string.text_background_download))
                .setSubText("0Kb/0Kb")
                .setOngoing(true)
                .setSmallIcon(R.drawable.notification_icon);
        return builder;
    }

    ApkDownloader.Callback createDownloadCallback() {
        return new ApkDownloader.Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError() {
                // Turns the notification into a dismissible failure message with no progress bar,
                // then clears the shared state and closes the dialog.
                if (notificationManager != null) {
                    notificationBuilder.setContentText(getString(R.string.text_download_failed));
                    notificationBuilder.setProgress(0, 0, false);
                    notificationBuilder.setOngoing(false);
                    notificationManager.notify(12300, notificationBuilder.build());
                }
                notificationManager = null;
                notificationBuilder = null;
                finish();
            }

            @Override
            public void onProgress(long max, long progress) {
                if (notificationManager != null) {
                    // The long values are cast to int for the notification, and the subtext
                    // becomes "<downloaded>/<total>" using the same size formatter as the dialog.
                    notificationBuilder.setProgress((int) max, (int) progress, false);
                    notificationBuilder.setSubText(FileUtils.formatSize(progress) + "/" + FileUtils.formatSize(max));
                    notificationManager.notify(12300, notificationBuilder.build());

                    // Progress is mirrored into the dialog's bar only for status 4, because with
                    // other statuses the dialog has already finished.
                    if (updateData.status == 4) {
                        Message msg = Message.obtain();
                        msg.arg1 = (int) max;
                        msg.arg2 = (int) progress;
                        progressHandler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void onComplete(String filePath) {
                if (notificationManager != null) {
                    notificationBuilder.setContentText(getString(R.string.text_download_success));
                    notificationBuilder.setProgress(0, 0, false);
                    notificationBuilder.setOngoing(false);
                    notificationManager.notify(12300, notificationBuilder.build());

                    // The installer is launched before the notification is cancelled, so the
                    // success message set just above is replaced almost at once.
                    FileUtils.installApk(getApplicationContext(), new File(filePath));
                    notificationManager.cancel(12300);

                    if (updateData.status == 4) {
                        Message msg = Message.obtain();
                        // Both values are apkSize, so the dialog's bar is shown as completely
                        // full.
                        msg.arg1 = updateData.apkSize;
                        msg.arg2 = updateData.apkSize;
                        progressHandler.sendMessage(msg);
                    }
                }
                // Cleared whether or not a notification was active, so a later download starts
                // from fresh state.
                notificationManager = null;
                notificationBuilder = null;
            }
        };
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update);
        Intent intent = getIntent();
        boolean isNotify = intent.getBooleanExtra("isNotify", false);
        // Finishes and returns before initViews when there is no cached response or it holds no
        // entries.
        UpdateApkBean updateApkBean = UpdateCache.get();
        if (updateApkBean != null && updateApkBean.data != null
                && updateApkBean.data.size() > 0) {
            updateData = updateApkBean.data.get(0);
        } else {
            finish();
            return;
        }
        initViews();
        showUpdateInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed; with status 4 it exits the app without the isBusy check that
        // the cancel button performs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (updateData.status == 4) {
                exitApp();
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
