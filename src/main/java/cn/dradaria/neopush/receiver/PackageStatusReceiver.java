package cn.dradaria.neopush.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Tells the push service that a package was added, replaced or removed (extra packinfo = "package:<name>"). */
public class PackageStatusReceiver extends BroadcastReceiver {
    doReceveListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && listener != null) {
            Intent forward = new Intent(intent.getAction());
            forward.putExtra("packinfo", intent.getDataString());
            listener.todoReceive(forward);
        }
    }

    public void registedoReceiveListener(doReceveListener listener) {
        this.listener = listener;
    }

    public interface doReceveListener {
        void todoReceive(Intent intent);
    }
}
