/*
 * Defines a Binder IPC contract for reading and changing display settings such as timeout, font
 * size, backlight and auto-brightness, rotation, screen orientation and lock-screen text. Stub
 * sits on the service side and decodes each incoming transaction code into a call on its own
 * abstract methods, while Proxy sits on the client side and turns each method call into a Parcel
 * sent through a remote IBinder. asInterface chooses between handing back the local Stub and
 * wrapping a remote binder in a Proxy. Both sides have to agree on the descriptor string, the
 * transaction codes and the order in which values are written, because each reply is read in the
 * same order the Stub wrote it. One static default implementation, shared by all proxies in the
 * process, can answer calls that the remote side does not handle.
 */
package com.quariza.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method declares RemoteException because a call on a Proxy crosses a process boundary and
 * can fail in transport, even though Default and local Stub subclasses never throw it themselves.
 */
public interface IDisplayControlManager extends IInterface
{
  /**
   * Default implementation that does nothing and returns default values.
   */
  public static class Default implements IDisplayControlManager
  {
    /**
     * Default is not backed by any Binder object, so it has no binder to hand back; a caller that
     * passes this result to Binder APIs gets null.
     */
    public IBinder asBinder()
    {
      return null;
    }

    /**
     * Each getter in Default answers with the Java default for its type (false, 0 or null) and
     * never reads any real display state.
     */
    public boolean getAutoBrightnessEnable() throws RemoteException
    {
      return false;
    }

    public int getAutoBrightnessLevel() throws RemoteException
    {
      return 0;
    }

    public boolean getAutoRotate() throws RemoteException
    {
      return false;
    }

    public boolean getAutoRotateEnable() throws RemoteException
    {
      return false;
    }

    public int getBackLightLevel() throws RemoteException
    {
      return 0;
    }

    public int getFontSize() throws RemoteException
    {
      return 0;
    }

    public int getScreenOrientation() throws RemoteException
    {
      return 0;
    }

    public String getTextLockScreen() throws RemoteException
    {
      return null;
    }

    public int getTimeout() throws RemoteException
    {
      return 0;
    }

    /**
     * Each setter in Default drops its argument, so setting a value and reading it back still
     * gives the default (setTimeout(30) followed by getTimeout() gives 0).
     */
    public void setAutoBrightnessEnable(boolean enable) throws RemoteException
    {
    }

    public void setAutoBrightnessLevel(int level) throws RemoteException
    {
    }

    public void setAutoRotate(boolean autoRotate) throws RemoteException
    {
    }

    public void setAutoRotateEnable(boolean autoRotate) throws RemoteException
    {
    }

    public void setBackLightLevel(int level) throws RemoteException
    {
    }

    public void setFontSize(int size) throws RemoteException
    {
    }

    public void setScreenOrientation(int screenOrientation) throws RemoteException
    {
    }

    public void setTextLockScreen(String text) throws RemoteException
    {
    }

    public void setTimeout(int timeout) throws RemoteException
    {
    }
  }

  /**
   * Local-side IPC implementation stub class.
   */
  public static abstract class Stub extends Binder implements IDisplayControlManager
  {
    private static final String DESCRIPTOR = "com.quariza.sdk.IDisplayControlManager";
    /**
     * These numbers are the wire contract between Proxy and onTransact. Proxy.getTimeout sends 1
     * and case 1 dispatches to getTimeout, so renumbering only one side would run the wrong method
     * or fall through to the Binder superclass. The eighteen codes are all distinct and run from 1
     * to 18.
     */
    static final int TRANSACTION_getAutoBrightnessEnable = 7;
    static final int TRANSACTION_getAutoBrightnessLevel = 9;
    static final int TRANSACTION_getAutoRotate = 14;
    static final int TRANSACTION_getAutoRotateEnable = 11;
    static final int TRANSACTION_getBackLightLevel = 5;
    static final int TRANSACTION_getFontSize = 3;
    static final int TRANSACTION_getScreenOrientation = 15;
    static final int TRANSACTION_getTextLockScreen = 18;
    static final int TRANSACTION_getTimeout = 1;
    static final int TRANSACTION_setAutoBrightnessEnable = 8;
    static final int TRANSACTION_setAutoBrightnessLevel = 10;
    static final int TRANSACTION_setAutoRotate = 13;
    static final int TRANSACTION_setAutoRotateEnable = 12;
    static final int TRANSACTION_setBackLightLevel = 6;
    static final int TRANSACTION_setFontSize = 4;
    static final int TRANSACTION_setScreenOrientation = 16;
    static final int TRANSACTION_setTextLockScreen = 17;
    static final int TRANSACTION_setTimeout = 2;

    /**
     * Construct the stub at attach it to the interface.
     */
    public Stub()
    {
      // Registering this stub under the descriptor makes queryLocalInterface on this same object
      // return it, which is what lets asInterface skip the Proxy for callers in the same process.
      attachInterface(this, "com.quariza.sdk.IDisplayControlManager");
    }

    /**
     * Cast an IBinder object into an IDisplayControlManager interface,
     * generating a proxy if needed.
     */
    public static IDisplayControlManager asInterface(IBinder obj)
    {
      // A missing binder, for example when a service connection has no binder, maps to null rather
      // than to a Proxy around null.
      if (obj == null) {
        return null;
      }
      // queryLocalInterface only returns an object when the binder was created in this process and
      // attached under this exact descriptor; for a remote binder it gives null.
      IInterface iin = obj.queryLocalInterface("com.quariza.sdk.IDisplayControlManager");
      // The instanceof check guards against a local object registered under the same descriptor
      // that does not implement this interface.
      if ((iin != null) && ((iin instanceof IDisplayControlManager))) {
        return (IDisplayControlManager)iin;
      }
      // Any remote binder is wrapped in a new Proxy on each call, so two calls return different
      // Proxy objects around the same binder.
      return new Proxy(obj);
    }

    public IBinder asBinder()
    {
      return this;
    }

    /**
     * Runs on the service side for each incoming call. The flags argument is not read, and every
     * handled case returns true so the caller's transact reports success.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
      int _result;
      switch (code) {
      // INTERFACE_TRANSACTION is the Binder framework's request for the descriptor, and it is
      // answered without checking any interface token.
      case INTERFACE_TRANSACTION:
        reply.writeString("com.quariza.sdk.IDisplayControlManager");
        return true;
      case TRANSACTION_getTimeout:
        // Reads the token the Proxy wrote first and throws SecurityException if it names a
        // different interface, so a parcel meant for another interface never reaches the setter or
        // getter below.
        data.enforceInterface("com.quariza.sdk.IDisplayControlManager");
        _result = getTimeout();
        // The no-exception header must come before the result, because the Proxy calls
        // readException before it reads the value.
        reply.writeNoException();
        reply.writeInt(_result);
        return true;
      case TRANSACTION_setTimeout:
        data.enforceInterface("com.quariza.sdk.IDisplayControlManager");
        setTimeout(data.readInt());
        reply.writeNoException();
        return true;
      case TRANSACTION_getFontSize:
        data.enforceInterface("com.quariza.sdk.IDisplayControlManager");
        _result = getFontSize();
        reply.writeNoException();
        reply.writeInt(_result);
        return true;
      case TRANSACTION_setFontSize:
        data.enforceInterface("com.quariza.sdk.IDisplayControlManager");
        setFontSize(data.readInt());
        reply.writeNoException();
        return true;
      case TRANSACTION_getBackLightLevel:
        data.enforceInterface("com.quariza.sdk.IDisplayControlManager");
        _result = getBackLightLevel();
        reply.writeNoException();
        reply.writeInt(_result);
        return true;
      case TRANSACTION_setBackLightLevel:
        data.enforceInterface("com.quariza.sdk.IDisplayControlManager");
        setBackLightLevel(data.readInt());
        reply.writeNoException();
        return true;
      case TRANSACTION_getAutoBrightnessEnable:
        data.enforceInterface("com.quariza.sdk.IDisplayControlManager");
        // Booleans travel as ints, so a true result goes on the wire as 1 and false as 0.
        _result = getAutoBrightnessEnable() ? 1 : 0;
        reply.writeNoException();
        reply.writeInt(_result);
        return true;
      case TRANSACTION_setAutoBrightnessEnable:
        data.enforceInterface("com.quariza.sdk.IDisplayControlManager");
        // Any non-zero int counts as true here, so a sender writing 5 also turns the setting on;
        // only 0 means false.
        setAutoBrightnessEnable(data.readInt() != 0);
        reply.writeNoException();
        return true;
      case TRANSACTION_getAutoBrightnessLevel:
        data.enforceInterface("com.quariza.sdk.IDisplayControlManager");
        _result = getAutoBrightnessLevel();
        reply.writeNoException();
        reply.writeInt(_result);
        return true;
      case TRANSACTION_setAutoBrightnessLevel:
        data.enforceInterface("com.quariza.sdk.IDisplayControlManager");
        setAutoBrightnessLevel(data.readInt());
        reply.writeNoException();
        return true;
      case TRANSACTION_getAutoRotateEnable:
        data.enforceInterface("com.quariza.sdk.IDisplayControlManager");
        _result = getAutoRotateEnable() ? 1 : 0;
        reply.writeNoException();
        reply.writeInt(_result);
        return true;
      case TRANSACTION_setAutoRotateEnable:
        data.enforceInterface("com.quariza.sdk.IDisplayControlManager");
        setAutoRotateEnable(data.readInt() != 0);
        reply.writeNoException();
        return true;
      case TRANSACTION_setAutoRotate:
        data.enforceInterface("com.quariza.sdk.IDisplayControlManager");
        setAutoRotate(data.readInt() != 0);
        reply.writeNoException();
        return true;
      case TRANSACTION_getAutoRotate:
        data.enforceInterface("com.quariza.sdk.IDisplayControlManager");
        _result = getAutoRotate() ? 1 : 0;
        reply.writeNoException();
        reply.writeInt(_result);
        return true;
      case TRANSACTION_getScreenOrientation:
        data.enforceInterface("com.quariza.sdk.IDisplayControlManager");
        _result = getScreenOrientation();
        reply.writeNoException();
        reply.writeInt(_result);
        return true;
      case TRANSACTION_setScreenOrientation:
        data.enforceInterface("com.quariza.sdk.IDisplayControlManager");
        setScreenOrientation(data.readInt());
        reply.writeNoException();
        return true;
      case TRANSACTION_setTextLockScreen:
        data.enforceInterface("com.quariza.sdk.IDisplayControlManager");
        // readString can yield null, so a client's setTextLockScreen(null) arrives here as null
        // and implementations must handle it.
        setTextLockScreen(data.readString());
        reply.writeNoException();
        return true;
      case TRANSACTION_getTextLockScreen:
        data.enforceInterface("com.quariza.sdk.IDisplayControlManager");
        // A null result is written as a null string and reaches the Proxy as null.
        String _textResult = getTextLockScreen();
        reply.writeNoException();
        reply.writeString(_textResult);
        return true;
      }
      // Codes not listed above fall back to Binder's own handling and are not dispatched to any
      // method of this interface.
      return super.onTransact(code, data, reply, flags);
    }

    /**
     * The default can be set at most once per process and never cleared. The first non-null impl
     * is stored and true is returned. Null before that returns false and leaves nothing set. Once
     * set, any later call throws IllegalStateException, even with null.
     */
    public static boolean setDefaultImpl(IDisplayControlManager impl)
    {
      if (Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      if (impl != null) {
        Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }

    /**
     * Gives null until setDefaultImpl has stored a non-null implementation.
     */
    public static IDisplayControlManager getDefaultImpl()
    {
      return Proxy.sDefaultImpl;
    }

    private static class Proxy implements IDisplayControlManager
    {
      /**
       * Static, so one fallback serves every Proxy in the process no matter which binder it wraps.
       */
      public static IDisplayControlManager sDefaultImpl;
      /**
       * The binder every call is sent through; it is fixed at construction and never replaced.
       */
      private IBinder mRemote;

      Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }

      public IBinder asBinder()
      {
        // Gives back the wrapped remote binder rather than the Proxy, so it can be passed on to
        // other processes.
        return this.mRemote;
      }

      public boolean getAutoBrightnessEnable()
        throws RemoteException
      {
        // Both parcels come from Android's pool and are handed back in the finally block,
        // including when the call throws or returns early through the default implementation.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          // The token must be the first thing written, because the Stub's enforceInterface reads
          // it before any argument.
          data.writeInterfaceToken("com.quariza.sdk.IDisplayControlManager");
          boolean result = false;
          // Flags 0 makes this a blocking two-way call. transact returning false means the remote
          // did not handle the code, and only then is the static default asked; without a default,
          // execution goes on to read the reply as usual.
          if (!this.mRemote.transact(Stub.TRANSACTION_getAutoBrightnessEnable, data, reply, 0))
            if (IDisplayControlManager.Stub.getDefaultImpl() != null)
              return IDisplayControlManager.Stub.getDefaultImpl().getAutoBrightnessEnable();
          // Rethrows on the caller's side any exception the remote wrote into the reply, before
          // the result is read.
          reply.readException();
          // Mirrors the Stub's encoding, so 1 becomes true, 0 becomes false, and any other
          // non-zero value also becomes true.
          result = reply.readInt() != 0;
          return result;
        }
        finally
        {
          // Runs after the return value has already been read out of reply, so recycling cannot
          // corrupt the result.
          reply.recycle();
          data.recycle();
        }
      }

      public int getAutoBrightnessLevel()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.quariza.sdk.IDisplayControlManager");
          // Same round trip as the boolean getters, except the int in the reply is returned
          // unchanged.
          if (!this.mRemote.transact(Stub.TRANSACTION_getAutoBrightnessLevel, data, reply, 0))
            if (IDisplayControlManager.Stub.getDefaultImpl() != null)
              return IDisplayControlManager.Stub.getDefaultImpl().getAutoBrightnessLevel();
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean getAutoRotate()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.quariza.sdk.IDisplayControlManager");
          boolean result = false;
          // Uses the code for getAutoRotate, which is kept separate from getAutoRotateEnable;
          // mixing up the two codes would read the other setting.
          if (!this.mRemote.transact(Stub.TRANSACTION_getAutoRotate, data, reply, 0))
            if (IDisplayControlManager.Stub.getDefaultImpl() != null)
              return IDisplayControlManager.Stub.getDefaultImpl().getAutoRotate();
          reply.readException();
          result = reply.readInt() != 0;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean getAutoRotateEnable()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.quariza.sdk.IDisplayControlManager");
          boolean result = false;
          if (!this.mRemote.transact(Stub.TRANSACTION_getAutoRotateEnable, data, reply, 0))
            if (IDisplayControlManager.Stub.getDefaultImpl() != null)
              return IDisplayControlManager.Stub.getDefaultImpl().getAutoRotateEnable();
          reply.readException();
          result = reply.readInt() != 0;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getBackLightLevel()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.quariza.sdk.IDisplayControlManager");
          // Returns whatever int the remote sent, with no range check on this side.
          if (!this.mRemote.transact(Stub.TRANSACTION_getBackLightLevel, data, reply, 0))
            if (IDisplayControlManager.Stub.getDefaultImpl() != null)
              return IDisplayControlManager.Stub.getDefaultImpl().getBackLightLevel();
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getFontSize()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.quariza.sdk.IDisplayControlManager");
          if (!this.mRemote.transact(Stub.TRANSACTION_getFontSize, data, reply, 0))
            if (IDisplayControlManager.Stub.getDefaultImpl() != null)
              return IDisplayControlManager.Stub.getDefaultImpl().getFontSize();
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Reports the same descriptor string the Stub checks. It is not declared in the interface,
       * so it is only reachable through a Proxy reference.
       */
      public String getInterfaceDescriptor()
      {
        return "com.quariza.sdk.IDisplayControlManager";
      }

      public int getScreenOrientation()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.quariza.sdk.IDisplayControlManager");
          // The orientation comes back as the raw int the service wrote, with no mapping on the
          // client.
          if (!this.mRemote.transact(Stub.TRANSACTION_getScreenOrientation, data, reply, 0))
            if (IDisplayControlManager.Stub.getDefaultImpl() != null)
              return IDisplayControlManager.Stub.getDefaultImpl().getScreenOrientation();
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public String getTextLockScreen()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.quariza.sdk.IDisplayControlManager");
          if (!this.mRemote.transact(Stub.TRANSACTION_getTextLockScreen, data, reply, 0))
            if (IDisplayControlManager.Stub.getDefaultImpl() != null)
              return IDisplayControlManager.Stub.getDefaultImpl().getTextLockScreen();
          reply.readException();
          // Can return null when the remote implementation returned null.
          String result = reply.readString();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getTimeout()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.quariza.sdk.IDisplayControlManager");
          // The first transaction code, matched by case TRANSACTION_getTimeout in onTransact.
          if (!this.mRemote.transact(Stub.TRANSACTION_getTimeout, data, reply, 0))
            if (IDisplayControlManager.Stub.getDefaultImpl() != null)
              return IDisplayControlManager.Stub.getDefaultImpl().getTimeout();
          reply.readException();
          return reply.readInt();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setAutoBrightnessEnable(boolean enable)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.quariza.sdk.IDisplayControlManager");
          // Writes 1 for true and 0 for false to match the Stub's readInt() != 0 decoding.
          data.writeInt((enable) ? 1 : 0);
          // Arguments are written before transact, so if the call is not handled and the default
          // is used instead, the same value is passed to it directly and the reply is never read.
          if (!this.mRemote.transact(Stub.TRANSACTION_setAutoBrightnessEnable, data, reply, 0))
            if (IDisplayControlManager.Stub.getDefaultImpl() != null)
            {
              IDisplayControlManager.Stub.getDefaultImpl().setAutoBrightnessEnable(enable);
              return;
            }
          // Even a void call must read the reply header, so that a failure thrown by the service
          // reaches this caller instead of being lost.
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setAutoBrightnessLevel(int level)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.quariza.sdk.IDisplayControlManager");
          // One int after the token is the whole payload, and the Stub reads it with a single
          // readInt.
          data.writeInt(level);
          if (!this.mRemote.transact(Stub.TRANSACTION_setAutoBrightnessLevel, data, reply, 0))
            if (IDisplayControlManager.Stub.getDefaultImpl() != null)
            {
              IDisplayControlManager.Stub.getDefaultImpl().setAutoBrightnessLevel(level);
              return;
            }
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setAutoRotate(boolean autoRotate)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.quariza.sdk.IDisplayControlManager");
          // Encodes the flag the same way as setAutoBrightnessEnable; the Stub decodes it under
          // its own code, 13.
          data.writeInt((autoRotate) ? 1 : 0);
          if (!this.mRemote.transact(Stub.TRANSACTION_setAutoRotate, data, reply, 0))
            if (IDisplayControlManager.Stub.getDefaultImpl() != null)
            {
              IDisplayControlManager.Stub.getDefaultImpl().setAutoRotate(autoRotate);
              return;
            }
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setAutoRotateEnable(boolean autoRotate)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.quariza.sdk.IDisplayControlManager");
          data.writeInt((autoRotate) ? 1 : 0);
          // Sent under code 12, which differs from setAutoRotate's 13 even though both carry the
          // same kind of boolean.
          if (!this.mRemote.transact(Stub.TRANSACTION_setAutoRotateEnable, data, reply, 0))
            if (IDisplayControlManager.Stub.getDefaultImpl() != null)
            {
              IDisplayControlManager.Stub.getDefaultImpl().setAutoRotateEnable(autoRotate);
              return;
            }
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setBackLightLevel(int level)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.quariza.sdk.IDisplayControlManager");
          // The level is sent unchanged, so any range rule has to be enforced by the service.
          data.writeInt(level);
          if (!this.mRemote.transact(Stub.TRANSACTION_setBackLightLevel, data, reply, 0))
            if (IDisplayControlManager.Stub.getDefaultImpl() != null)
            {
              IDisplayControlManager.Stub.getDefaultImpl().setBackLightLevel(level);
              return;
            }
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setFontSize(int size)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.quariza.sdk.IDisplayControlManager");
          // The size is sent as a plain int, with no check here for zero or negative values.
          data.writeInt(size);
          if (!this.mRemote.transact(Stub.TRANSACTION_setFontSize, data, reply, 0))
            if (IDisplayControlManager.Stub.getDefaultImpl() != null)
            {
              IDisplayControlManager.Stub.getDefaultImpl().setFontSize(size);
              return;
            }
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setScreenOrientation(int screenOrientation)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.quariza.sdk.IDisplayControlManager");
          // Sends the orientation value as given, without checking it against any set of allowed
          // values.
          data.writeInt(screenOrientation);
          if (!this.mRemote.transact(Stub.TRANSACTION_setScreenOrientation, data, reply, 0))
            if (IDisplayControlManager.Stub.getDefaultImpl() != null)
            {
              IDisplayControlManager.Stub.getDefaultImpl().setScreenOrientation(screenOrientation);
              return;
            }
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setTextLockScreen(String text)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.quariza.sdk.IDisplayControlManager");
          // writeString accepts null and sends it as a null string, which the Stub reads back as
          // null.
          data.writeString(text);
          if (!this.mRemote.transact(Stub.TRANSACTION_setTextLockScreen, data, reply, 0))
            if (IDisplayControlManager.Stub.getDefaultImpl() != null)
            {
              IDisplayControlManager.Stub.getDefaultImpl().setTextLockScreen(text);
              return;
            }
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setTimeout(int timeout)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.quariza.sdk.IDisplayControlManager");
          data.writeInt(timeout);
          if (!this.mRemote.transact(Stub.TRANSACTION_setTimeout, data, reply, 0))
            if (IDisplayControlManager.Stub.getDefaultImpl() != null)
            {
              // The fallback gets the caller's original timeout value, not anything read back from
              // the parcel.
              IDisplayControlManager.Stub.getDefaultImpl().setTimeout(timeout);
              return;
            }
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }

  /**
   * Abstract contract met by Default, by concrete Stub subclasses in the service, and by Proxy on
   * the client side; each method maps to exactly one transaction code in Stub.
   */
  public abstract boolean getAutoBrightnessEnable()
    throws RemoteException;

  public abstract int getAutoBrightnessLevel()
    throws RemoteException;

  public abstract boolean getAutoRotate()
    throws RemoteException;

  public abstract boolean getAutoRotateEnable()
    throws RemoteException;

  public abstract int getBackLightLevel()
    throws RemoteException;

  public abstract int getFontSize()
    throws RemoteException;

  public abstract int getScreenOrientation()
    throws RemoteException;

  /**
   * The only getter that returns an object; every other getter returns an int or a boolean packed
   * into an int.
   */
  public abstract String getTextLockScreen()
    throws RemoteException;

  public abstract int getTimeout()
    throws RemoteException;

  /**
   * The three boolean setters all travel as one int each, where 0 means false and any other value
   * means true.
   */
  public abstract void setAutoBrightnessEnable(boolean enable)
    throws RemoteException;

  public abstract void setAutoBrightnessLevel(int level)
    throws RemoteException;

  public abstract void setAutoRotate(boolean autoRotate)
    throws RemoteException;

  public abstract void setAutoRotateEnable(boolean autoRotate)
    throws RemoteException;

  public abstract void setBackLightLevel(int level)
    throws RemoteException;

  public abstract void setFontSize(int size)
    throws RemoteException;

  public abstract void setScreenOrientation(int screenOrientation)
    throws RemoteException;

  public abstract void setTextLockScreen(String text)
    throws RemoteException;

  /**
   * setTimeout is matched to code 2, right after getTimeout's 1; the int unit is whatever the
   * service implementation defines.
   */
  public abstract void setTimeout(int timeout)
    throws RemoteException;
}
