package cn.dradaria.neopush.service.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder interface of NeoPushService (hand-written AIDL): the SDK fetches clicked and pass-through messages. */
public interface INBPushService extends IInterface {
    Bundle getClickedMessage(long messageId, String packageName) throws RemoteException;

    Bundle getPassthroughMessageList(String packageName) throws RemoteException;

    abstract class Stub extends Binder implements INBPushService {
        private static final String DESCRIPTOR = "cn.dradaria.neopush.service.aidl.INBPushService";
        static final int TRANSACTION_getClickedMessage = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getPassthroughMessageList = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INBPushService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof INBPushService ? (INBPushService) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle result;
            switch (code) {
                case TRANSACTION_getClickedMessage:
                    data.enforceInterface(DESCRIPTOR);
                    result = getClickedMessage(data.readLong(), data.readString());
                    break;
                case TRANSACTION_getPassthroughMessageList:
                    data.enforceInterface(DESCRIPTOR);
                    result = getPassthroughMessageList(data.readString());
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            reply.writeNoException();
            reply.writeBundle(result);
            return true;
        }

        private static class Proxy implements INBPushService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private Bundle call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readBundle(getClass().getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Bundle getClickedMessage(long messageId, String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeLong(messageId);
                data.writeString(packageName);
                return call(TRANSACTION_getClickedMessage, data);
            }

            @Override
            public Bundle getPassthroughMessageList(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(packageName);
                return call(TRANSACTION_getPassthroughMessageList, data);
            }
        }
    }
}
