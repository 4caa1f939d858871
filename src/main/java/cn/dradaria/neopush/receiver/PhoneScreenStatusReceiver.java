package cn.dradaria.neopush.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.dradaria.neopush.commons.AppUtil;

/** Passes screen on / off / user present to the push service. */
public class PhoneScreenStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_SCREEN_OFF.equals(action)
                || Intent.ACTION_USER_PRESENT.equals(action)) {
            Intent service = new Intent("RECEVE_BROAD_CAST");
            service.setComponent(AppUtil.getPushServiceComponentName(context));
            service.putExtra("BROADCAST_ACTION", action);
            try {
                context.startService(service);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
