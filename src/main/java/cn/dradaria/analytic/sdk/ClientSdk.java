package cn.dradaria.analytic.sdk;

import android.content.Context;

import cn.dradaria.trafficcontrol.binder.ServiceRequestHandler;

/** The SDK's one connection to the traffic-control service. */
public final class ClientSdk {
    private static ClientSdk sInstance;
    private final ServiceRequestHandler mHandler;

    private ClientSdk(Context context) {
        mHandler = new ServiceRequestHandler(context);
    }

    public static synchronized ClientSdk getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ClientSdk(context);
        }
        return sInstance;
    }

    public void setIsSystemUid(boolean isSystemUid) {
        mHandler.setIsSystemUid(isSystemUid);
    }

    public ServiceRequestHandler getHandler() {
        return mHandler;
    }
}
