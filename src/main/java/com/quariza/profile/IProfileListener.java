/*
 * Defines a one-method Binder callback that carries a single int error code between processes.
 * Stub.asInterface turns an IBinder into a usable listener. Proxy.onResult packs the descriptor
 * token and the code into a Parcel and sends it as a one-way transaction. On the receiving side,
 * Stub.onTransact checks the token, reads the int back and passes it to the subclass's onResult. A
 * process-wide default implementation can be installed once, and Proxy calls it when the
 * transaction reports failure.
 */
package com.quariza.profile;

public interface IProfileListener extends android.os.IInterface
{
  /** Default implementation for IProfileListener. */
  public static class Default implements com.quariza.profile.IProfileListener
  {
    @Override public void onResult(int errorCode) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.quariza.profile.IProfileListener
  {
    /**
     * Proxy writes this string as the interface token and onTransact checks it with
     * enforceInterface, so both processes must use the same string or the incoming call is
     * rejected.
     */
    private static final java.lang.String DESCRIPTOR = "com.quariza.profile.IProfileListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.quariza.profile.IProfileListener interface,
     * generating a proxy if needed.
     */
    public static com.quariza.profile.IProfileListener asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // A binder in the same process returns its own Stub here, so the caller invokes onResult
      // directly with no Parcel. Only a binder from another process gets wrapped in a Proxy.
      if (((iin!=null)&&(iin instanceof com.quariza.profile.IProfileListener))) {
        return ((com.quariza.profile.IProfileListener)iin);
      }
      return new com.quariza.profile.IProfileListener.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onResult:
        {
          // Verifies the token written by Proxy before reading the int. No reply is written
          // afterward because the caller sends the call one-way.
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.onResult(_arg0);
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.quariza.profile.IProfileListener
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void onResult(int errorCode) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(errorCode);
          // With FLAG_ONEWAY the call returns without waiting for the remote onResult and passes
          // no reply Parcel. The default implementation runs only when transact itself returns
          // false.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onResult, _data, null, android.os.IBinder.FLAG_ONEWAY);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onResult(errorCode);
            return;
          }
        }
        finally {
          _data.recycle();
        }
      }
      public static com.quariza.profile.IProfileListener sDefaultImpl;
    }
    static final int TRANSACTION_onResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static boolean setDefaultImpl(com.quariza.profile.IProfileListener impl) {
      // A second call throws even when the first call set the same object. A null impl returns
      // false and sets nothing.
      if (Stub.Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      if (impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.quariza.profile.IProfileListener getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onResult(int errorCode) throws android.os.RemoteException;
}
