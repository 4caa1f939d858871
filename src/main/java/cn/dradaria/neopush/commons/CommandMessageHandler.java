package cn.dradaria.neopush.commons;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.dradaria.neopush.protocol.model.message.ActiveAck;
import cn.dradaria.neopush.protocol.model.message.RegisterMsg;
import cn.dradaria.neopush.protocol.model.message.SettingMsg;
import cn.dradaria.neopush.protocol.model.message.SubScribeMsg;

/** Hands the server's answers to commands to the app's PushMessageHandler, which tells the app's receiver. */
public final class CommandMessageHandler {
    private CommandMessageHandler() {
    }

    private static void deliver(Context context, String pkg, int messageType, int resultCode, String topics) {
        String target = TextUtils.isEmpty(pkg) ? context.getPackageName() : pkg;
        NeoLog.i("CommandMessageHandler deliver type=" + messageType + " to " + target);
        Intent intent = new Intent("cn.dradaria.neopush.RECEIVE_MESSAGE");
        intent.setComponent(new ComponentName(target, "cn.dradaria.neopush.sdk.PushMessageHandler"));
        intent.putExtra("message_type", messageType);
        intent.putExtra("result_code", resultCode);
        intent.putExtra("package_name", target);
        if (resultCode != 0) {
            intent.putExtra("reason", "error code " + resultCode);
        }
        if (topics != null) {
            intent.putExtra("topics", topics);
        }
        try {
            context.startService(intent);
        } catch (Exception e) {
            NeoLog.e("CommandMessageHandler", "deliver failed " + e);
        }
    }

    public static void onRegisterAck(Context context, RegisterMsg.RegAck ack) {
        deliver(context, ack.getPackageName(), 21, ack.getReturnCode(), null);
    }

    public static void onActiveAck(Context context, ActiveAck ack) {
        deliver(context, ack.getPackageName(), 25, ack.getReturnCode(), null);
    }

    public static void onUnRegisterAck(Context context, RegisterMsg.UnRegAck ack) {
        deliver(context, ack.getPackageName(), 23, ack.getReturnCode(), null);
    }

    public static void onGetTopicsAck(Context context, SubScribeMsg.GetSubAck ack) {
        deliver(context, ack.getPackageName(), 13, ack.getReturnCode(), ack.getTopics());
    }

    public static void onSetTopicAck(Context context, SubScribeMsg.SubAck ack) {
        deliver(context, ack.getPackageName(), 15, ack.getReturnCode(), null);
    }

    public static void onUnsetTopicAck(Context context, SubScribeMsg.UnSubAck ack) {
        deliver(context, ack.getPackageName(), 17, ack.getReturnCode(), ack.getTopics());
    }

    public static void onSetAliasAck(Context context, SettingMsg.SetAliasAck ack) {
        deliver(context, ack.getPackageName(), 19, ack.getReturnCode(), null);
    }

    /** The device info was taken: it is sent again only after a day. */
    public static void onSetDeviceAck(Context context, SettingMsg.SetDeviceAck ack) {
        if (ack.getReturnCode() == 0) {
            context.getSharedPreferences("SetDeviceTime", 0).edit()
                    .putLong("LastDeviceTime", System.currentTimeMillis())
                    .putBoolean("HasSetDevice", true)
                    .commit();
        }
    }
}
