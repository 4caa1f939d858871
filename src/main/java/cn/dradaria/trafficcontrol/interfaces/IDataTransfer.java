package cn.dradaria.trafficcontrol.interfaces;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder interface of the device's traffic-control service (hand-written AIDL): one request bundle in, one answer out. */
public interface IDataTransfer extends IInterface {
    Bundle transfer(Bundle request) throws RemoteException;

    abstract class Stub extends Binder implements IDataTransfer {
        private static final String DESCRIPTOR = "cn.dradaria.trafficcontrol.interfaces.IDataTransfer";
        static final int TRANSACTION_transfer = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDataTransfer asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDataTransfer ? (IDataTransfer) local : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_transfer) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            Bundle result = transfer(data.readBundle(getClass().getClassLoader()));
            reply.writeNoException();
            reply.writeBundle(result);
            return true;
        }

        private static class Proxy implements IDataTransfer {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Bundle transfer(Bundle request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeBundle(request);
                    remote.transact(TRANSACTION_transfer, data, reply, 0);
                    reply.readException();
                    return reply.readBundle(getClass().getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
