/*
 * Base broadcast receiver that apps extend to get push callbacks. The final onReceive records the
 * context. For the RECEIVE_MESSAGE action it hands this receiver and the intent to
 * MessageHandleService as a queued job. The callback methods below are empty by default.
 */
package cn.dradaria.neopush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.dradaria.neopush.commons.NeoLog;

import java.util.List;

public class PushMessageReceiver extends BroadcastReceiver {
	
	/**
	 * Set on every onReceive call, so it is null until the first delivery.
	 */
	Context context;
	
	public final Context getContext() {
		return context;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		this.context = context;
		try {
			NeoLog.i("zpy", "PushMessageReceiver onReceive=" + context.getPackageName());
			// 有Intent过来
			if (null != intent) {
				String action = intent.getAction();
				if ("cn.dradaria.neopush.RECEIVE_MESSAGE".equals(action)) {
					NeoLog.i("zpy", "PushMessageReceiver onReceive=" + intent.getAction());

					MessageHandleService.MessageHandleJob job = new MessageHandleService.MessageHandleJob(this, intent);

					// The job is queued before startService is called, so it is already in the
					// queue when the service is asked to start.
					MessageHandleService.addJob(job);
					context.startService(new Intent(context,MessageHandleService.class));
				}
			}
		} catch (Exception e) {
			NeoLog.i("PushMessageReceiver onReceive=" + e.getMessage());
		}
	}

	public final void doNubiaCode(Context context) {

	}
	/**
	 * 命令返回<br>
	 * 
	 * @param message
	 */
	public void onCommandResult(NeoPushCommandMessage message) {

	}

	/**
	 * 接收注册回调<br>
	 * 
	 * @param message
	 */
	public void onReceiveRegisterResult(NeoPushCommandMessage message) {

	}

	/**
	 * 接收自定义消息<br>
	 * 
	 * @param list
	 */
	public void onReceivePassThroughMessage(List<NeoPushMessage> list) {

	}

	/**
	 * 接收通知消息<br>
	 * 
	 * @param message
	 */
	public void onNotificationMessageClick(NeoPushMessage message) {

	}

	/**
	 * 接收服务器返回的一系列主题数据<br>
	 * 
	 */
	public void onReceiveTopicsResult(List<String> topics){

	}
}
