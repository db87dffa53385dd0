/*
 * Binder interface for a remote service with ten commands: ioControl, start and stop pairs for
 * Kmsg, Tcpdump, Qxdm and logcat capture, and executeCommand. A caller gets an IMyTestRoot from
 * Stub.asInterface. For a binder in the same process this is the local object; otherwise it is a
 * Proxy that packs the arguments into a Parcel and sends them under a transaction code. On the
 * service side, Stub.onTransact reads the arguments back in the same order and calls the method
 * implemented by a Stub subclass. No method returns data; replies carry only an exception status,
 * and setDefaultImpl installs a fallback the Proxy uses when a transaction goes unhandled.
 */
package android.mytest;

public interface IMyTestRoot extends android.os.IInterface {


    /**
     * Service-side base class: a subclass implements the ten methods and is handed out as the
     * IBinder, and onTransact decodes each incoming transaction for it.
     */
    public static abstract class Stub extends android.os.Binder implements android.mytest.IMyTestRoot {
        /**
         * Every Proxy call writes this as the interface token and onTransact checks it with
         * enforceInterface, so both sides must use the same string.
         */
        private static final java.lang.String DESCRIPTOR = "android.mytest.IMyTestRoot";

        public Stub(){
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // find it when the binder is used in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null. A local binder that implements this interface is returned
         * directly with no parceling; any other binder gets a new Proxy on each call.
         */
        public static android.mytest.IMyTestRoot asInterface(android.os.IBinder binder) {
            if ((binder == null)) {
                return null;
            }
            android.os.IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof android.mytest.IMyTestRoot))) {
                return ((android.mytest.IMyTestRoot) iin);
            }
            return new android.mytest.IMyTestRoot.Stub.Proxy(binder);
        }

        @Override
        public android.os.IBinder asBinder() {
            // A Stub is itself the binder.
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {

            // Codes not matched by any case fall through to the base Binder handling.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers a descriptor query; no interface token is checked for this code.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_ioControl: {
                    // enforceInterface throws if the token is not DESCRIPTOR, so no argument is
                    // read from a parcel written for another interface.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // Arguments are read in the order the Proxy wrote them, int first and then
                    // String; if the two sides differ, the values are misread.
                    _arg0 = data.readInt();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.ioControl(_arg0, _arg1);
                    // Writes a reply with only a no-exception header, which the Proxy's
                    // readException consumes; if ioControl throws, this line is not reached.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startCaptureKmsg: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.startCaptureKmsg(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Stop calls carry nothing past the token, so only enforceInterface runs before
                // the call.
                case TRANSACTION_stopCaptureKmsg: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopCaptureKmsg();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startTcpdump: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.startTcpdump(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopTcpdump: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopTcpdump();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startQxdm: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.startQxdm(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopQxdm: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopQxdm();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startCapturelogcat: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.startCapturelogcat(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopCapturelogcat: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopCapturelogcat();
                    reply.writeNoException();
                    return true;
                }
                // Reads a String and then an int, the reverse of the order ioControl uses.
                case TRANSACTION_executeCommand: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.executeCommand(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side: holds the remote binder and turns each interface call into a transaction
         * that waits for its reply.
         */
        private static class Proxy implements android.mytest.IMyTestRoot {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * Not declared in the interface; returns the same token that every call writes.
             */
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void ioControl(int deviceID, java.lang.String value) throws android.os.RemoteException {
                // Both parcels come from Parcel.obtain and are recycled in the finally block, even
                // when transact throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // The token must come first because onTransact checks it before reading any
                    // argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(deviceID);
                    _data.writeString(value);
                    // Flag 0 makes the call wait for the reply. A false result means the remote
                    // did not handle the code; only then, and only if a default implementation is
                    // set, the call goes to it and the reply is not read.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_ioControl, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().ioControl(deviceID, value);
                        return;
                    }
                    // Rethrows here an exception the service reported in the reply; otherwise the
                    // method returns normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startCaptureKmsg(java.lang.String filePath) throws android.os.RemoteException {
                // Same sequence as ioControl, with filePath as the only argument after the token.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(filePath);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_startCaptureKmsg, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().startCaptureKmsg(filePath);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopCaptureKmsg() throws android.os.RemoteException {
                // No arguments, so the parcel carries only the token.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_stopCaptureKmsg, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().stopCaptureKmsg();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startTcpdump(java.lang.String filePath) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(filePath);
                    // A false transact result with no default implementation set still reaches
                    // readException below.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_startTcpdump, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().startTcpdump(filePath);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopTcpdump() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_stopTcpdump, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().stopTcpdump();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startQxdm(java.lang.String filePath) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(filePath);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_startQxdm, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().startQxdm(filePath);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopQxdm() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_stopQxdm, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().stopQxdm();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void startCapturelogcat(java.lang.String filePath) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(filePath);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_startCapturelogcat, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().startCapturelogcat(filePath);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopCapturelogcat() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_stopCapturelogcat, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().stopCapturelogcat();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            @Override
            public void executeCommand(java.lang.String deviceID, int value) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // String then int, matching the read order of the executeCommand case in
                    // onTransact.
                    _data.writeString(deviceID);
                    _data.writeInt(value);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_executeCommand, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().executeCommand(deviceID, value);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Static, so one value is shared by every Proxy; set once through setDefaultImpl and
             * read through getDefaultImpl.
             */
            public static android.mytest.IMyTestRoot sDefaultImpl;
        }

        /**
         * The codes run consecutively from FIRST_CALL_TRANSACTION in declaration order. Proxy and
         * Stub share these constants, so a remote built with another order would map the same code
         * to a different method.
         */
        static final int TRANSACTION_ioControl = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_startCaptureKmsg = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_stopCaptureKmsg = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_startTcpdump = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_stopTcpdump = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_startQxdm = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_stopQxdm = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_startCapturelogcat = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_stopCapturelogcat = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_executeCommand = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);

        /**
         * Installs the fallback at most once. For example, a first call with an object returns
         * true, and any later call throws IllegalStateException, even with null; a call with null
         * while nothing is set returns false and changes nothing.
         */
        public static boolean setDefaultImpl(android.mytest.IMyTestRoot impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static android.mytest.IMyTestRoot getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }



    public void ioControl(int deviceID, java.lang.String value) throws android.os.RemoteException;

    public void startCaptureKmsg(java.lang.String filePath) throws android.os.RemoteException;

    public void stopCaptureKmsg() throws android.os.RemoteException;

    public void startTcpdump(java.lang.String filePath) throws android.os.RemoteException;

    public void stopTcpdump() throws android.os.RemoteException;

    public void startQxdm(java.lang.String filePath) throws android.os.RemoteException;

    public void stopQxdm() throws android.os.RemoteException;

    public void startCapturelogcat(java.lang.String filePath) throws android.os.RemoteException;

    public void stopCapturelogcat() throws android.os.RemoteException;

    public void executeCommand(java.lang.String deviceID, int value) throws android.os.RemoteException;


    /**
     * Every method does nothing and asBinder returns null, so an instance works as a no-op
     * argument to setDefaultImpl.
     */
    class Default implements android.mytest.IMyTestRoot {
        @Override
        public void ioControl(int deviceID, java.lang.String value) throws android.os.RemoteException {
        }

        @Override
        public void startCaptureKmsg(java.lang.String filePath) throws android.os.RemoteException {
        }

        @Override
        public void stopCaptureKmsg() throws android.os.RemoteException {
        }

        @Override
        public void startTcpdump(java.lang.String filePath) throws android.os.RemoteException {
        }

        @Override
        public void stopTcpdump() throws android.os.RemoteException {
        }

        @Override
        public void startQxdm(java.lang.String filePath) throws android.os.RemoteException {
        }

        @Override
        public void stopQxdm() throws android.os.RemoteException {
        }

        @Override
        public void startCapturelogcat(java.lang.String filePath) throws android.os.RemoteException {
        }

        @Override
        public void stopCapturelogcat() throws android.os.RemoteException {
        }

        @Override
        public void executeCommand(java.lang.String deviceID, int value) throws android.os.RemoteException {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
