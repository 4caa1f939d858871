package cn.dradaria.neopush.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder interface of the app's PushMessageHandler (hand-written AIDL): the push service hands it a message or a command result. */
public interface IPushMessageHandler extends IInterface {
    void getMessage(long msgId, int msgType, int msgSubType, String pkgName, int resultCode, String topics, String reason)
            throws RemoteException;

    int getSdkVersion() throws RemoteException;

    abstract class Stub extends Binder implements IPushMessageHandler {
        private static final String DESCRIPTOR = "cn.dradaria.neopush.service.aidl.IPushMessageHandler";
        static final int TRANSACTION_getMessage = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getSdkVersion = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPushMessageHandler asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPushMessageHandler ? (IPushMessageHandler) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_getMessage:
                    data.enforceInterface(DESCRIPTOR);
                    getMessage(data.readLong(), data.readInt(), data.readInt(), data.readString(), data.readInt(),
                            data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getSdkVersion:
                    data.enforceInterface(DESCRIPTOR);
                    int version = getSdkVersion();
                    reply.writeNoException();
                    reply.writeInt(version);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IPushMessageHandler {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void getMessage(long msgId, int msgType, int msgSubType, String pkgName, int resultCode, String topics,
                                   String reason) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeLong(msgId);
                    data.writeInt(msgType);
                    data.writeInt(msgSubType);
                    data.writeString(pkgName);
                    data.writeInt(resultCode);
                    data.writeString(topics);
                    data.writeString(reason);
                    remote.transact(TRANSACTION_getMessage, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSdkVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getSdkVersion, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
