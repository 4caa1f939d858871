package cn.dradaria.neopush;

import android.text.TextUtils;

import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.sdk.NeoPushCommandMessage;
import cn.dradaria.neopush.sdk.NeoPushMessage;
import cn.dradaria.neopush.sdk.PushMessageReceiver;

import java.util.List;

public class ControllerMessageReceiver extends PushMessageReceiver {

	@Override
	public void onCommandResult(NeoPushCommandMessage message) {
		NeoLog.i("ControllerMessageReceiver onCommandResult");
		if (null != message) {
			NeoLog.i("ControllerMessageReceiver onCommandResult=" + message.toString());
		}
		super.onCommandResult(message);
	}

	@Override
	public void onNotificationMessageClick(NeoPushMessage message) {
		NeoLog.i("ControllerMessageReceiver onNotificationMessageClick");
		if (null != message) {
			NeoLog.i("ControllerMessageReceiver onNotificationMessageClick=" + message.toString());
		}
		super.onNotificationMessageClick(message);
	}

	@Override
	public void onReceivePassThroughMessage(List<NeoPushMessage> messages) {
		NeoLog.i("ControllerMessageReceiver onReceivePassThroughMessage");
		super.onReceivePassThroughMessage(messages);
		if (null != messages && messages.size() > 0) {
			NeoLog.i("ControllerMessageReceiver onReceivePassThroughMessage size=" + messages.size());
			for (NeoPushMessage message : messages) {
				String msgCotent = message.getContent();
				if(!TextUtils.isEmpty(msgCotent)){
					NeoLog.i("ControllerMessageReceiver onReceivePassThroughMessage content=" + msgCotent);
					ControllerMessageHandler.handlePassthroughMessage(msgCotent, PushApplication.getContext(),
							message.getMessageId());
				}
			}
		}
	}

	@Override
	public void onReceiveRegisterResult(NeoPushCommandMessage message) {
		NeoLog.i("ControllerMessageReceiver onReceiveRegisterResult");
		if (null != message) {
			NeoLog.i("ControllerMessageReceiver onReceiveRegisterResult=" + message.toString());
		}
		super.onReceiveRegisterResult(message);

	}

	@Override
	public void onReceiveTopicsResult(List<String> topics) {
		super.onReceiveTopicsResult(topics);
	}

}
