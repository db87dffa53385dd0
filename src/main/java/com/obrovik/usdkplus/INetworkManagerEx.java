/*
 * Carries six calls across a binder between processes: storing and reading string values by name,
 * either one at a time or as a whole Map, plus two calls without arguments. Stub unpacks incoming
 * Parcels and calls the implementation, and Proxy packs a client's arguments and sends them with
 * transact. A Map travels as an int count followed by alternating key and value strings, with -1
 * meaning a null map. Both sides must write and read in the same order. Proxy uses a fallback set
 * once through setDefaultImpl when transact returns false.
 */
package com.obrovik.usdkplus;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.IntStream;

/**
 * Only getIni and getAllIni return data, and either may return null to the caller.
 */
public interface INetworkManagerEx extends IInterface {
    void putIni(String name, String value) throws RemoteException;
    void putAllIni(Map<String,String> config) throws RemoteException;
    String getIni(String name) throws RemoteException;
    Map<String,String> getAllIni( ) throws RemoteException;

    void reopenWifi( ) throws RemoteException;
    void resetIni( ) throws RemoteException;

    /**
     * A service extends this class and implements the six methods. The constructor attaches the
     * object under the descriptor, so asInterface in the same process returns the Stub itself.
     */
    abstract class Stub extends Binder implements INetworkManagerEx {
        /**
         * The INTERFACE_TRANSACTION reply and getInterfaceDescriptor read this constant, while the
         * other places repeat the literal, so every copy must match.
         */
        private static final String DESCRIPTOR = "com.obrovik.usdkplus.INetworkManagerEx";
        /**
         * The codes run from 1, the value of IBinder.FIRST_CALL_TRANSACTION, and must be numbered
         * the same on the client and service sides.
         */
        static final int TRANSACTION_putIni = 1;
        static final int TRANSACTION_putAllIni = 2;
        static final int TRANSACTION_getIni = 3;
        static final int TRANSACTION_getAllIni = 4;
        static final int TRANSACTION_reopenWifi = 5;
        static final int TRANSACTION_resetIni = 6;

        public Stub() {
            this.attachInterface(this,"com.obrovik.usdkplus.INetworkManagerEx");
        }

        /**
         * Returns null for a null binder and the local Stub when one is registered. Otherwise it
         * wraps the binder in a new Proxy on every call.
         */
        public static INetworkManagerEx asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("com.obrovik.usdkplus.INetworkManagerEx");
            if (iInterface != null && iInterface instanceof INetworkManagerEx) {
                return (INetworkManagerEx)iInterface;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // count and value are scratch variables shared across cases; count only mirrors the
            // map size read in putAllIni.
            int count = 0;
            String value = null;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_putIni: {
                    // enforceInterface throws a SecurityException when the caller's token names
                    // another interface.
                    data.enforceInterface("com.obrovik.usdkplus.INetworkManagerEx");
                    String name = data.readString();
                    value = data.readString();
                    this.putIni(name, value);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_putAllIni: {
                    data.enforceInterface("com.obrovik.usdkplus.INetworkManagerEx");
                    // A negative size marks a null map, and zero marks an empty one.
                    int size = count = data.readInt();
                    // a negative count stands for a null map
                    Map<String,String> config = (count < 0 ? null : new HashMap<>());
                    // IntStream.range(0, size) is empty when size is zero or negative, so a null
                    // config is never dereferenced. For size 2 the loop reads key1, value1, key2,
                    // value2. A repeated key keeps the later value, so the map can end up smaller
                    // than the count sent.
                    IntStream.range(0, size).forEach(
                            i -> {
                               String s = data.readString();
                               config.put(s,data.readString());
                            });
                    this.putAllIni(config);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getIni: {
                    data.enforceInterface("com.obrovik.usdkplus.INetworkManagerEx");
                    // The name is read and passed straight through, and a null value returned by
                    // getIni is written as a null string.
                    value = this.getIni(data.readString());
                    reply.writeNoException();
                    reply.writeString(value);
                    return true;
                }
                case TRANSACTION_getAllIni: {
                    data.enforceInterface("com.obrovik.usdkplus.INetworkManagerEx");
                    Map<String,String> config = this.getAllIni();
                    reply.writeNoException();
                    // A null map is sent as the count -1 with no entries after it, which Proxy
                    // turns back into null.
                    if (config == null) {
                        reply.writeInt(-1);
                        return true;
                    }
                    // The entries follow in the map's iteration order. The reader rebuilds a
                    // HashMap, so the order is not kept.
                    reply.writeInt(config.size());
                    config.forEach(
                            (k,v) -> {
                                reply.writeString(k);
                                reply.writeString(v);
                            }
                    );
                    return true;
                }

                case TRANSACTION_reopenWifi: {
                    data.enforceInterface("com.obrovik.usdkplus.INetworkManagerEx");
                    this.reopenWifi();
                    reply.writeNoException();
                    return true;
                }

                 case TRANSACTION_resetIni: {
                    data.enforceInterface("com.obrovik.usdkplus.INetworkManagerEx");
                    this.resetIni();
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled above go to the default handling in Binder.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Holds the remote binder. Each method obtains two Parcels, writes the token and the
         * arguments, waits in transact with flags 0, reads the exception marker and any result,
         * and recycles both Parcels in finally.
         */
        private static class Proxy
                implements INetworkManagerEx {
            private IBinder mRemote;
            /**
             * One slot shared by all Proxy instances in the process, written only through
             * Stub.setDefaultImpl.
             */
            public static INetworkManagerEx sDefaultImpl;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void putIni(String name, String value) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.obrovik.usdkplus.INetworkManagerEx");
                    parcel.writeString(name);
                    parcel.writeString(value);
                    // A false status means the remote side did not handle the code; the call then
                    // goes to the fallback if one is set.
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_putIni, parcel, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().putIni(name, value);
                        return;
                    }
                    // Rethrows an exception that the service reported through the reply.
                    reply.readException();
                    return;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public void putAllIni(Map<String,String> config) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.obrovik.usdkplus.INetworkManagerEx");

                    // This writes the same encoding Stub reads: -1 for null, otherwise the size
                    // followed by the key and value pairs.
                    if (config == null) {
                         parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(config.size());
                        config.forEach(
                               ( k, v) -> {
                                   parcel.writeString(k);
                                   parcel.writeString(v);
                                }
                        );               
                    } 
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_putAllIni, parcel, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        // The fallback receives the caller's original map, not a copy read back
                        // from the Parcel.
                        Stub.getDefaultImpl().putAllIni(config);
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }

            }

            @Override
            public String getIni(String name) throws RemoteException {
                String value;
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.obrovik.usdkplus.INetworkManagerEx");
                    parcel.writeString(name);
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_getIni, parcel, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        String result = Stub.getDefaultImpl().getIni(name);
                        return result;
                    }
                    // readException comes first because Stub writes the marker before the value,
                    // and the value may be null.
                    reply.readException();
                    value = reply.readString();
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
                return value;
            }

            @Override
            public Map<String,String> getAllIni() throws RemoteException {
                Map<String,String> config;
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.obrovik.usdkplus.INetworkManagerEx");
                    // The request carries only the interface token.
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_getAllIni, parcel, reply, 0);

                    if (!status && Stub.getDefaultImpl() != null) {
                         Map<String,String> map =  Stub.getDefaultImpl().getAllIni();
                         return map;
                    }
                   
                    reply.readException();

                    // The size is read only after readException, matching the order Stub wrote. A
                    // negative size gives a null result.
                    int size = reply.readInt();
                    config = (size < 0) ? null : new HashMap<>();
                    
                    // The loop does nothing for a size of zero or below, so a null config is never
                    // used. Each step reads a key and then its value.
                    IntStream.range(0, size).forEach(i -> 
                            {
                                String s = reply.readString(); 
                                config.put(s, reply.readString());
                               
                            } 
                        );
                    }
                finally {
                    // Runs on every path, including the fallback return, so neither Parcel leaks.
                    reply.recycle();
                    parcel.recycle();
                }
                return config;
            }

            @Override
            public void reopenWifi() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.obrovik.usdkplus.INetworkManagerEx");
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_reopenWifi, parcel, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().reopenWifi();
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public void resetIni() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.obrovik.usdkplus.INetworkManagerEx");
                    boolean status = this.mRemote.transact(Stub.TRANSACTION_resetIni, parcel, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().resetIni();
                        return;
                    }
                    reply.readException();
                    return;
                }
                finally {
                    reply.recycle();
                    parcel.recycle();
                }

            }
        }
        /**
         * The first non-null argument is stored and the method returns true. A null argument
         * stores nothing and returns false. Any call after a successful one throws
         * IllegalStateException.
         */
        public static boolean setDefaultImpl(INetworkManagerEx iNetworkManagerEx) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (iNetworkManagerEx != null) {
                Proxy.sDefaultImpl = iNetworkManagerEx;
                return true;
            }
            return false;
        }

        /**
         * Returns null until setDefaultImpl has stored an implementation.
         */
        public static INetworkManagerEx getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
  
    }

    /**
     * Each method does nothing or returns null, and asBinder returns null, so no binder backs this
     * implementation.
     */
    class Default implements INetworkManagerEx {
        @Override
        public void putIni(String name, String value) throws RemoteException{

        }

        @Override
        public void putAllIni(Map<String,String> config) throws RemoteException{

        }

        @Override
        public String getIni(String name) throws RemoteException {
            return null;
        }

        @Override
        public Map<String,String> getAllIni() throws RemoteException {
            return null;
        }

        @Override
        public void reopenWifi() throws RemoteException {

        }

        @Override
        public void resetIni() throws RemoteException {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
