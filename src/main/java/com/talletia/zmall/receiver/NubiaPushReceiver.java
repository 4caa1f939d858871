/*
 * Logs the outcomes that the push SDK reports to this receiver: alias, topic and unregister
 * command results, registration, notification taps, pass-through messages and the topic list. Each
 * override first hands the event to the superclass and then only writes debug lines under one tag.
 * No state is kept and nothing is returned, so the order of calls is whatever the SDK chooses.
 */
package com.talletia.zmall.receiver;

import android.util.Log;

import cn.dradaria.neopush.sdk.NeoPushCommandMessage;
import cn.dradaria.neopush.sdk.NeoPushMessage;
import cn.dradaria.neopush.sdk.PushMessageReceiver;

import java.util.List;

public class NubiaPushReceiver extends PushMessageReceiver {
    private static final String TAG = "NubiaPushReceiver";

    @Override
    public void onCommandResult(NeoPushCommandMessage commandMessage) {
        super.onCommandResult(commandMessage);
        // The four checks are independent ifs on the command string. The literal sits on the left,
        // so a null command matches nothing, and a command outside these four logs nothing at all.
        if ("set_alias".equals(commandMessage.getCommand())) {
            if (commandMessage.isResult()) {
                Log.d(TAG, "set alias success");
            } else {
                Log.d(TAG, "set alias fail Reason is " + commandMessage.getReason());
            }
        }
        if ("set_topic".equals(commandMessage.getCommand())) {
            if (commandMessage.isResult()) {
                Log.d(TAG, "set topic success");

            } else {
                Log.d(TAG, "set topic fail Reason is " + commandMessage.getReason());
            }
        }
        if ("unregister_app".equals(commandMessage.getCommand())) {
            if (commandMessage.isResult()) {
                Log.d(TAG, "unregister app success");

            } else {
                Log.d(TAG, "unregister app fail Reason is " + commandMessage.getReason());
            }
        }
        if ("unset_topic".equals(commandMessage.getCommand())) {
            if (commandMessage.isResult()) {
                Log.d(TAG, "unset topic success");

            } else {
                Log.d(TAG, "unset topic  fail Reason is " + commandMessage.getReason());
            }
        }

    }

    @Override
    public void onNotificationMessageClick(NeoPushMessage neoPushMessage) {
        super.onNotificationMessageClick(neoPushMessage);
        Log.d(TAG, "I click message ,the content is" + neoPushMessage.getContent());
    }

    @Override
    public void onReceivePassThroughMessage(List<NeoPushMessage> messageList) {
        super.onReceivePassThroughMessage(messageList);
        // An empty list logs nothing. Otherwise the count is logged first, then one line per
        // message numbered from zero, so three messages log "the NO.0" through "the NO.2".
        if (messageList.size() > 0) {
            Log.d(TAG, "I receive " + messageList.size() + " message");
            for (int i = 0; i < messageList.size(); i++) {
                Log.d(TAG, "the NO." + i + " is" + messageList.get(i).getContent());
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(NeoPushCommandMessage commandMessage) {
        super.onReceiveRegisterResult(commandMessage);
        if (commandMessage.isResult()) {
            Log.d(TAG, "register success");
        } else {
            Log.d(TAG, "register fail");
        }
    }

    @Override
    public void onReceiveTopicsResult(List topicList) {
        super.onReceiveTopicsResult(topicList);
        if (topicList.size() > 0) {
            Log.d(TAG, "I have set " + topicList.size() + " topics");
            for (int i = 0; i < topicList.size(); i++) {
                Log.d(TAG, "the NO." + i + " is" + topicList.get(i));
            }
        }
    }
}
