/*
 * Handles the notification-bar cancel broadcast: it removes the notification whose id is in the
 * type extra, then broadcasts NOTIFICATION_CANCELLED so DownloadServices stops its download.
 */
package com.talletia.zmall.update;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NotificationCancelBroadcastReceiver extends BroadcastReceiver {

    public static final String NOTIFICATION_BAR_CANCELLED = "notification_bar_cancelled";
    public static final String TYPE = "type";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d("service 111 : action = ", action);
        // A value of -1 means no type extra was sent. For example, type 1 cancels notification id
        // 1, while -1 skips the cancel but still rebroadcasts.
        int notificationType = intent.getIntExtra(TYPE, -1);
        Log.d("service : type = ", "" + notificationType);
        if (notificationType != -1) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.cancel(notificationType);
        }
        Intent midIntent = new Intent();
        midIntent.setAction(DownloadServices.NOTIFICATION_CANCELLED);
        context.sendBroadcast(midIntent);
    }
}
