package cn.dradaria.trafficcontrol.service;

import android.os.Bundle;

import cn.dradaria.analytic.interfaces.RemoteDataCallback;
import cn.dradaria.trafficcontrol.interfaces.IDataTransfer;

/** One request to the traffic-control service, run on the handler's thread once the service is bound. */
public class ServiceRequest implements Runnable {
    private final Bundle mRequest;
    private final RemoteDataCallback mCallback;
    private IDataTransfer mDataTransfer;

    public ServiceRequest(Bundle request, RemoteDataCallback callback) {
        mRequest = request;
        mCallback = callback;
    }

    public void setDataTransfer(IDataTransfer dataTransfer) {
        mDataTransfer = dataTransfer;
    }

    @Override
    public void run() {
        if (mCallback != null) {
            mCallback.onStart();
        }
        try {
            Bundle result = mDataTransfer.transfer(mRequest);
            if (mCallback != null) {
                mCallback.onSuccess(result);
            }
        } catch (Exception e) {
            if (mCallback != null) {
                mCallback.onException(-1);
            }
        }
    }
}
