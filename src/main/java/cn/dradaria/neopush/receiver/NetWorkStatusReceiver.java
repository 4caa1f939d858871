package cn.dradaria.neopush.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Tells the push service that connectivity changed. */
public class NetWorkStatusReceiver extends BroadcastReceiver {
    doReceveListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && listener != null) {
            listener.todoReceive(intent);
        }
    }

    public void registedoReceiveListener(doReceveListener listener) {
        this.listener = listener;
    }

    public interface doReceveListener {
        void todoReceive(Intent intent);
    }
}
