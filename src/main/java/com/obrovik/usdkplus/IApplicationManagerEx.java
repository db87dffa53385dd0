/*
 * Carries six calls across a binder between processes. A service subclasses Stub, whose onTransact
 * unpacks each incoming Parcel and calls the matching abstract method. A client gets a Proxy from
 * asInterface, which packs the arguments into a Parcel and sends it with transact. Both sides must
 * agree on the transaction codes, the descriptor string and the order of fields in the Parcel, and
 * booleans travel as the ints 1 and 0. Proxy calls a process-wide fallback, set once through
 * setDefaultImpl, when transact returns false.
 */
package com.obrovik.usdkplus;

public interface IApplicationManagerEx extends android.os.IInterface
{
  /**
   * The result crosses the binder as an int, where any nonzero value reads back as true.
   */
  public boolean getApplicationEnabledSetting(java.lang.String packageName) throws android.os.RemoteException;
  public void setApplicationEnabledSetting(java.lang.String packageName, boolean enabled) throws android.os.RemoteException;
  public void setApplicationsEnabledSetting(java.lang.String[] packageNames, boolean enabled) throws android.os.RemoteException;
  /**
   * The arguments travel as a string, an int and an int, in that order, and the boolean result
   * comes back as an int.
   */
  public boolean setMode(java.lang.String packageName,int code, boolean enabled) throws android.os.RemoteException;
  public void allowInstallFromUnknown(boolean allow) throws android.os.RemoteException;
  public void enableAllDisabledApps() throws android.os.RemoteException;


  /**
   * A service extends this class and implements the six interface methods. The constructor
   * registers the object under the descriptor, so asInterface called in the same process hands
   * back the Stub itself rather than a Proxy.
   */
  public static abstract class Stub extends android.os.Binder implements IApplicationManagerEx
  {
    /**
     * Only Proxy.getInterfaceDescriptor reads this constant; every other place spells out the same
     * literal, so all copies must stay identical or enforceInterface will reject calls.
     */
    private static final java.lang.String DESCRIPTOR = "com.obrovik.usdkplus.IApplicationManagerEx";

        /**
         * These codes are the wire protocol, so client and service must use the same numbers. They
         * start at 1, the value of IBinder.FIRST_CALL_TRANSACTION, which keeps them clear of
         * system codes such as INTERFACE_TRANSACTION.
         */
        static final int
      	  TRANSACTION_getApplicationEnabledSetting = 1,
      	  TRANSACTION_setApplicationEnabledSetting = 2,
	  TRANSACTION_setApplicationsEnabledSetting = 3,
	  TRANSACTION_setMode = 4,
	  TRANSACTION_allowInstallFromUnknown = 5,
	  TRANSACTION_enableAllDisabledApps = 6;

    public Stub()
    {
      // After this call, queryLocalInterface on this binder with the same descriptor returns this
      // object.
      this.attachInterface(this, "com.obrovik.usdkplus.IApplicationManagerEx");
    }

    /**
     * A null binder gives null. A binder owned by this process yields the Stub directly, so calls
     * skip Parcel marshalling. Any other binder gets a new Proxy on each call.
     */
    public static IApplicationManagerEx asInterface(android.os.IBinder obj)
    {
      if ((obj == null))
      {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface("com.obrovik.usdkplus.IApplicationManagerEx");
      if (((iin != null) && (iin instanceof IApplicationManagerEx)) )
      {
        return ((IApplicationManagerEx) iin);
      }
      return new Proxy(obj);
    }

    @Override public android.os.IBinder asBinder()
    {
      return this;
    }

    /**
     * Each case checks the interface token, reads the arguments in exactly the order Proxy wrote
     * them, calls the implementation, and writes the no-exception marker before any result. Proxy
     * reads in that same sequence.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      switch (code)
      {
        // Answers a query for the interface name with the descriptor.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString("com.obrovik.usdkplus.IApplicationManagerEx");
          return true;
        }
	
        case TRANSACTION_getApplicationEnabledSetting:
        {
          // enforceInterface throws a SecurityException when the token written by the caller does
          // not match this descriptor.
          data.enforceInterface("com.obrovik.usdkplus.IApplicationManagerEx");
	  java.lang.String packageName = data.readString();
          boolean _result = getApplicationEnabledSetting(packageName);
          reply.writeNoException();
          // The boolean is sent as 1 or 0 because the reply carries it as an int.
          reply.writeInt(((_result) ? (1) : (0)));
          return true;
        }
        case TRANSACTION_setApplicationEnabledSetting:
        {
          data.enforceInterface("com.obrovik.usdkplus.IApplicationManagerEx");
          java.lang.String packageName = data.readString();
          // Any nonzero int counts as true, so 1, 2 and -1 all enable.
          boolean enabled = (0 != data.readInt());
          setApplicationEnabledSetting(packageName, enabled);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setApplicationsEnabledSetting:
        {
          data.enforceInterface("com.obrovik.usdkplus.IApplicationManagerEx");
          // createStringArray returns null when the sender wrote a null array, so the
          // implementation may receive null as well as an empty array.
          java.lang.String[] packageNames = data.createStringArray();
          boolean enabled = (0 != data.readInt());
          setApplicationsEnabledSetting(packageNames, enabled);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setMode:
        {
          data.enforceInterface("com.obrovik.usdkplus.IApplicationManagerEx");
          java.lang.String packageName = data.readString();
	  int opCode = data.readInt();
          boolean enabled = (0 != data.readInt());
	  // The initial false is always overwritten by the result of setMode.
	  boolean _getMode= false;
          _getMode = setMode(packageName, opCode,enabled);
          reply.writeNoException();
          reply.writeInt((_getMode ? 1 : 0));
          return true;
        }
	case TRANSACTION_allowInstallFromUnknown:
	{
	  data.enforceInterface("com.obrovik.usdkplus.IApplicationManagerEx");
	  boolean enabled = (0!= data.readInt());
          allowInstallFromUnknown(enabled);
          reply.writeNoException();
          return true;
	}
	case TRANSACTION_enableAllDisabledApps:
        {
          data.enforceInterface("com.obrovik.usdkplus.IApplicationManagerEx");
          enableAllDisabledApps();
          reply.writeNoException();
          return true;
        }
      }
      // Codes not listed above go to the default handling in Binder.
      return super.onTransact(code, data, reply, flags);
    }

    /**
     * Holds the remote binder. Each method obtains two Parcels, writes the token and then the
     * arguments, and calls transact with flags 0, which waits for the reply. It then reads the
     * exception marker and any result, and recycles both Parcels in finally.
     */
    private static class Proxy implements IApplicationManagerEx
    {
      private android.os.IBinder mRemote;

      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }

      public android.os.IBinder asBinder()
      {
        return mRemote;
      }

      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      
      public boolean getApplicationEnabledSetting(java.lang.String packageName) throws android.os.RemoteException
      {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
	boolean _result = false;
        try {
          data.writeInterfaceToken("com.obrovik.usdkplus.IApplicationManagerEx");
          data.writeString(packageName);
    
	  // A false status means the remote side did not handle the code. In that case, if a fallback
	  // is set, the call goes to the fallback instead of reading the reply.
	  boolean _status = mRemote.transact(Stub.TRANSACTION_getApplicationEnabledSetting, data, _reply, 0);
	  if (!_status && getDefaultImpl() != null) {
	    return getDefaultImpl().getApplicationEnabledSetting(packageName);
	  }
	  // readException must come before the result because Stub writes the marker first. It
	  // rethrows an exception reported by the service.
	  _reply.readException();
          _result = (0 != _reply.readInt());
        } finally {
          // The finally block recycles both Parcels on every path, including the early return
          // through the fallback and any thrown exception.
          _reply.recycle();
          data.recycle();
        }
	return _result;
      }

      public void setApplicationEnabledSetting(java.lang.String packageName, boolean enabled) throws android.os.RemoteException
      {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          data.writeInterfaceToken("com.obrovik.usdkplus.IApplicationManagerEx");
          data.writeString(packageName);
          data.writeInt(((enabled) ? 1 : 0));
	  
	  boolean _status = mRemote.transact(Stub.TRANSACTION_setApplicationEnabledSetting, data, _reply, 0);
	  if (!_status && getDefaultImpl() != null) {
	    getDefaultImpl().setApplicationEnabledSetting(packageName, enabled);
	    return ;
	  }
	  _reply.readException();
        } finally {
          _reply.recycle();
          data.recycle();
        }
      }

      public void setApplicationsEnabledSetting(java.lang.String[] packageNames, boolean enabled) throws android.os.RemoteException
      {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          data.writeInterfaceToken("com.obrovik.usdkplus.IApplicationManagerEx");
          // A null array is written as length -1, which createStringArray on the Stub side turns
          // back into null.
          data.writeStringArray(packageNames);
          data.writeInt(((enabled) ? 1 : 0));
	  
	  boolean _status = mRemote.transact(Stub.TRANSACTION_setApplicationsEnabledSetting, data, _reply, 0);
	  if (!_status && getDefaultImpl() != null) {
	    getDefaultImpl().setApplicationsEnabledSetting(packageNames, enabled);
	    return ;
	  }
	  _reply.readException();
        } finally {
          _reply.recycle();
          data.recycle();
        }
      }

      public boolean setMode(java.lang.String packageName,int code, boolean enabled) throws android.os.RemoteException
      {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
	boolean _result = false;
        try {
          data.writeInterfaceToken("com.obrovik.usdkplus.IApplicationManagerEx");
          data.writeString(packageName);
	  // The int sits between the package name and the flag, matching the order in which Stub reads
	  // them.
	  data.writeInt(code);
          data.writeInt(((enabled) ? 1 : 0));
	  
	  boolean _status = mRemote.transact(Stub.TRANSACTION_setMode, data, _reply, 0);
	  if (!_status && getDefaultImpl() != null) {
	    return getDefaultImpl().setMode(packageName, code,enabled);
	  }
	  _reply.readException();
	  _result = (0 != _reply.readInt());
        } finally {
          _reply.recycle();
          data.recycle();
        }
	return _result;
      }

      public void allowInstallFromUnknown(boolean allow) throws android.os.RemoteException
      {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          data.writeInterfaceToken("com.obrovik.usdkplus.IApplicationManagerEx");
          data.writeInt(((allow) ? 1 : 0));
	  
	  boolean _status = mRemote.transact(Stub.TRANSACTION_allowInstallFromUnknown, data, _reply, 0);
	  if (!_status && getDefaultImpl() != null) {
	    getDefaultImpl().allowInstallFromUnknown(allow);
	    return ;
	  }
	  _reply.readException();
        } finally {
          _reply.recycle();
          data.recycle();
        }
      }

      public void enableAllDisabledApps() throws android.os.RemoteException
      {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          data.writeInterfaceToken("com.obrovik.usdkplus.IApplicationManagerEx");

          boolean _status =mRemote.transact(Stub.TRANSACTION_enableAllDisabledApps, data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().enableAllDisabledApps();
            return ;
          }
          _reply.readException();
        } finally {
          _reply.recycle();
          data.recycle();
        }
      }


      /**
       * One slot shared by every Proxy in the process, written only through Stub.setDefaultImpl.
       */
      public static IApplicationManagerEx sDefaultImpl;
    }
    /**
     * The first non-null impl is stored and the method returns true. A null impl leaves the slot
     * empty and returns false. Any call after a non-null impl is stored throws, even when that
     * call passes null.
     */
    public static boolean setDefaultImpl(IApplicationManagerEx impl) {
      if (Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      if (impl != null) {
        Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static IApplicationManagerEx getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }
  }

  /**
   * Every method does nothing or returns false, and asBinder returns null, so nothing is reachable
   * through a binder.
   */
  class Default implements IApplicationManagerEx {
    @Override
    public boolean getApplicationEnabledSetting(java.lang.String packageName) throws android.os.RemoteException {
      return false;
    }
    @Override
    public void setApplicationEnabledSetting(java.lang.String packageName, boolean enabled) throws android.os.RemoteException {
    }
    @Override
    public void setApplicationsEnabledSetting(java.lang.String[] packageNames, boolean enabled) throws android.os.RemoteException {
    }
    @Override
    public boolean setMode(java.lang.String packageName,int code, boolean enabled) throws android.os.RemoteException {
      return false;
    }
    @Override
    public void allowInstallFromUnknown(boolean allow) throws android.os.RemoteException {
    }
    @Override
    public void enableAllDisabledApps() throws android.os.RemoteException {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
}
