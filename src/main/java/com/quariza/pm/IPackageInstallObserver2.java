package com.quariza.pm;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPackageInstallObserver2 extends IInterface {
    void onPackageInstalled(String basePackageName, int returnCode, String msg, Bundle extras) throws RemoteException;

    abstract class Stub extends Binder implements IPackageInstallObserver2 {
        private static final String DESCRIPTOR = "com.quariza.pm.IPackageInstallObserver2";
        static final int TRANSACTION_onPackageInstalled = 1;

        public Stub() {
            this.attachInterface(this, "com.quariza.pm.IPackageInstallObserver2");
        }

        public static IPackageInstallObserver2 asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.quariza.pm.IPackageInstallObserver2");
            if (localInterface != null && localInterface instanceof IPackageInstallObserver2) {
                return (IPackageInstallObserver2) localInterface;
            }
            return new Proxy(iBinder);
        }

        @Override  // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Bundle _arg3;
            if (code != TRANSACTION_onPackageInstalled) {
                if (code == INTERFACE_TRANSACTION) {
                    reply.writeString("com.quariza.pm.IPackageInstallObserver2");
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface("com.quariza.pm.IPackageInstallObserver2");
            String _arg0 = data.readString();
            int _arg1 = data.readInt();
            String _arg2 = data.readString();
            if (0 != data.readInt()) {
                _arg3 = Bundle.CREATOR.createFromParcel(data);
            } else {
                _arg3 = null;
            }

            this.onPackageInstalled(_arg0, _arg1, _arg2, _arg3);
            return true;
        }

        public static boolean setDefaultImpl(IPackageInstallObserver2 sDefaultImpl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (sDefaultImpl != null) {
                Proxy.sDefaultImpl = sDefaultImpl;
                return true;
            }
            return false;
        }

        public static IPackageInstallObserver2 getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override  // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IPackageInstallObserver2 {
            private IBinder mRemote;
            public static IPackageInstallObserver2 sDefaultImpl;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override  // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.quariza.pm.IPackageInstallObserver2";
            }

            @Override  // com.quariza.pm.IPackageInstallObserver2
            public void onPackageInstalled(String basePackageName, int returnCode, String msg, Bundle extras) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.quariza.pm.IPackageInstallObserver2");
                    _data.writeString(basePackageName);
                    _data.writeInt(returnCode);
                    _data.writeString(msg);
                    if (extras != null) {
                        _data.writeInt(1);
                        extras.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    if (this.mRemote.transact(Stub.TRANSACTION_onPackageInstalled, _data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    }
                    Stub.getDefaultImpl().onPackageInstalled(basePackageName, returnCode, msg, extras);
                } finally {
                    _data.recycle();
                }

            }
        }
    }

    class Default implements IPackageInstallObserver2 {
        @Override  // com.quariza.pm.IPackageInstallObserver2
        public void onPackageInstalled(String basePackageName, int returnCode, String msg, Bundle extras) throws RemoteException {
        }

        @Override  // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
