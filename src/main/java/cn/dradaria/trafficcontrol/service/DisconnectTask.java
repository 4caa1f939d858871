package cn.dradaria.trafficcontrol.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.dradaria.analytic.util.Consts;
import cn.dradaria.trafficcontrol.interfaces.IDisconnectListener;

/** Unbinds the service once no request came for Consts.sUnBindServiceTimeout; each request restarts the wait. */
public class DisconnectTask {
    private static DisconnectTask sInstance;
    private final IDisconnectListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mPending;

    private DisconnectTask(IDisconnectListener listener) {
        mListener = listener;
    }

    public static synchronized DisconnectTask getInstance(IDisconnectListener listener) {
        if (sInstance == null) {
            sInstance = new DisconnectTask(listener);
        }
        return sInstance;
    }

    public synchronized void trigger(final Context context) {
        if (mPending != null) {
            mHandler.removeCallbacks(mPending);
        }
        mPending = new Runnable() {
            @Override
            public void run() {
                mListener.disconnect(context);
            }
        };
        mHandler.postDelayed(mPending, Consts.sUnBindServiceTimeout);
    }
}
