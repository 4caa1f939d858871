package cn.dradaria.neopush.timers;

import android.content.Context;
import android.content.Intent;

import cn.dradaria.neopush.commons.AppUtil;
import cn.dradaria.neopush.commons.NeoLog;
import cn.dradaria.neopush.commons.NeoPushSocketManager;
import cn.dradaria.neopush.commons.NetworkUtils;
import cn.dradaria.neopush.protocol.model.message.Ping;

/** Pings the server on the service's timer, and reconnects when a ping got no pong. */
public final class RepingTask {
    private static final RepingTask INSTANCE = new RepingTask();

    private RepingTask() {
    }

    public static RepingTask getInstance() {
        return INSTANCE;
    }

    /** The reping-check alarm fired: the pong did not come in time. */
    public void rePing(Context context) {
        NeoLog.i("RepingTask", "no pong, reconnect");
        Intent intent = new Intent("cn.dradaria.neopush.RECONNECT");
        intent.setComponent(AppUtil.getPushServiceComponentName(context));
        context.startService(intent);
    }

    public void start(Context context) {
        NeoPushSocketManager.INSTANCE.sendPingMakePushActive(context, new Ping(NetworkUtils.getNetworkType(context)));
    }
}
