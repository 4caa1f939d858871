/*
 * Binder endpoint for the push service's IPushMessageHandler interface. It forwards incoming
 * messages to a PushMessageHandler held through a weak reference, so the stub does not keep the
 * handler alive.
 */
package cn.dradaria.neopush.sdk;

import android.os.RemoteException;

import cn.dradaria.neopush.service.aidl.IPushMessageHandler;

import java.lang.ref.WeakReference;

class ServiceStub extends IPushMessageHandler.Stub {
	
	WeakReference<PushMessageHandler> mServices;

	public ServiceStub(PushMessageHandler messageHandler) {
		mServices = new WeakReference<PushMessageHandler>(messageHandler);

	}

	@Override
	public void getMessage(long message_id, int message_num, int notify_id, String package_name, int notify_type, String content, String extra) throws RemoteException {
		// Passes every argument through unchanged to the handler's own getMessage.
		mServices.get().getMessage(message_id, message_num, notify_id, package_name, notify_type, content, extra);

	}

	@Override
	public int getSdkVersion() throws RemoteException {
		// Reports a fixed SDK version number to the remote caller.
		return 218;
	}
	
}
