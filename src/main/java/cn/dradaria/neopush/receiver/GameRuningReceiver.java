package cn.dradaria.neopush.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GameRuningReceiver extends BroadcastReceiver{

    public static final String GAME_EXTRA = "isRunning";
    public static final String NUBIA_ACTION_GAME_MODE = "cn.dradaria.action.GAME_MODE";
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the game-mode action is forwarded; a null intent or any other action is dropped.
        if(intent != null && NUBIA_ACTION_GAME_MODE.equals(intent.getAction())){
            // With no listener registered, the broadcast is ignored.
            if(listener != null){
                listener.todoReceive(intent);
            }
        }
    }

    doReceveListener listener;

    /**
     * Holds a single listener, so registering again replaces the previous one.
     */
    public void registedoReceiveListener(doReceveListener listener) {
        this.listener = listener;
    }

    public interface doReceveListener {
        void todoReceive(Intent intent);
    }
}
