package com.quariza.pm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPackageDeleteObserver extends IInterface {
    void packageDeleted(String packageName, int returnCode) throws RemoteException;

    abstract class Stub extends Binder implements IPackageDeleteObserver {
        private static final String DESCRIPTOR = "com.quariza.pm.IPackageDeleteObserver";
        static final int TRANSACTION_packageDeleted = 1;

        public Stub() {
            this.attachInterface(this, "com.quariza.pm.IPackageDeleteObserver");
        }

        public static IPackageDeleteObserver asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.quariza.pm.IPackageDeleteObserver");
            if (localInterface != null && localInterface instanceof IPackageDeleteObserver) {
                return (IPackageDeleteObserver) localInterface;
            }
            return new Proxy(iBinder);
        }

        @Override  // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_packageDeleted) {
                if (code == INTERFACE_TRANSACTION) {
                    reply.writeString("com.quariza.pm.IPackageDeleteObserver");
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.quariza.pm.IPackageDeleteObserver");
            this.packageDeleted(data.readString(), data.readInt());
            return true;
        }

        public static boolean setDefaultImpl(IPackageDeleteObserver sDefaultImpl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (sDefaultImpl != null) {
                Proxy.sDefaultImpl = sDefaultImpl;
                return true;
            }
            return false;
        }

        public static IPackageDeleteObserver getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override  // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IPackageDeleteObserver {
            private IBinder mRemote;
            public static IPackageDeleteObserver sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override  // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.quariza.pm.IPackageDeleteObserver";
            }

            @Override  // com.quariza.pm.IPackageDeleteObserver
            public void packageDeleted(String packageName, int returnCode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.quariza.pm.IPackageDeleteObserver");
                    _data.writeString(packageName);
                    _data.writeInt(returnCode);
                    if (!this.mRemote.transact(Stub.TRANSACTION_packageDeleted, _data, null, IBinder.FLAG_ONEWAY) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().packageDeleted(packageName, returnCode);
                        return;
                    }
                } finally {
                    _data.recycle();
                }
            }
        }
    }

    class Default implements IPackageDeleteObserver {
        @Override  // com.quariza.pm.IPackageDeleteObserver
        public void packageDeleted(String packageName, int returnCode) throws RemoteException {
        }

        @Override  // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
