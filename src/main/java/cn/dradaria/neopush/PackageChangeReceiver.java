/*
 * Restarts NeoPushService after a package update. It checks for a PACKAGE_REPLACED broadcast whose
 * data string contains cn.dradaria.neopush, then starts the service with the RESTART_PUSH_SERVICE
 * action.
 */
package cn.dradaria.neopush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.service.NeoPushService;

public class PackageChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null)
            return;

        // Exceptions from reading the intent or starting the service are caught and dropped.
        try{
            NeoLog.i("RebootReceiver onReceive =" + intent.getAction());
            if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction()) && intent.getDataString() != null && intent.getDataString().contains("cn.dradaria.neopush")) {

                Intent restartIntent = new Intent("cn.dradaria.neopush.RESTART_PUSH_SERVICE");
                restartIntent.setClass(context, NeoPushService.class);
                context.startService(restartIntent);
            }
        }catch(Exception e){

        }

    }

}
