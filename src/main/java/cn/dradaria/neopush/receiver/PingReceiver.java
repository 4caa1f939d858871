package cn.dradaria.neopush.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class PingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Failures here, including from startService, are logged and swallowed so the receiver
        // itself never throws.
        try {
            // Broadcasts are acted on only when their target package equals this app's package
            // name.
            if (context == null || intent == null || !TextUtils.equals(context.getPackageName(), intent.getPackage()))
                return;
            Intent i = null;
            if ("cn.dradaria.neopush.PING_TIMER".equals(intent.getAction())) {
                // Each timer action is re-sent under the same action string as an explicit start
                // of NeoPushService in this package, so the service can tell the two timers apart.
                i = new Intent("cn.dradaria.neopush.PING_TIMER");
                i.setComponent(new ComponentName(context.getPackageName(), "cn.dradaria.neopush.service.NeoPushService"));
                context.startService(i);
            } else if ("cn.dradaria.neopush.REPING_CHECK_TIMER".equals(intent.getAction())) {
                i = new Intent("cn.dradaria.neopush.REPING_CHECK_TIMER");
                i.setComponent(new ComponentName(context.getPackageName(), "cn.dradaria.neopush.service.NeoPushService"));
                context.startService(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
