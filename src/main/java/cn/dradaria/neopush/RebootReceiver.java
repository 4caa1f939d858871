/*
 * Handles broadcasts: after boot it starts NeoPushService with a restart action and schedules the
 * morning call through PingTimer. On the morning wake-up action it starts a ping alarm only while
 * the screen is off. The check-update action is accepted but does nothing, and any exception is
 * swallowed.
 */
package cn.dradaria.neopush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.dradaria.neopush.commons.AppUtil;
import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.service.NeoPushService;
import cn.dradaria.neopush.timers.PingTimer;

public class RebootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			if (intent == null)
				return;
			NeoLog.i("RebootReceiver onReceive =" + intent.getAction());
			if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
				Intent mIntent = new Intent("cn.dradaria.neopush.RESTART_PUSH_SERVICE");
				mIntent.setClass(context, NeoPushService.class);
				context.startService(mIntent);
				PingTimer.INSTACE.startMorningCall(context);
			} else if ("cn.dradaria.neopush.CHECK_UPDATE".equals(intent.getAction())) {

			} else if ("cn.dradaria.neopush.MORNING_WAKEUP".equals(intent.getAction())) {
				NeoLog.i("zpy","MORNING_WAKEUP");
				if(!AppUtil.isScreenOn(context))
					PingTimer.INSTACE.startPingAlarm(context,false);
			}
		} catch (Exception e) {
		}
	}

}
