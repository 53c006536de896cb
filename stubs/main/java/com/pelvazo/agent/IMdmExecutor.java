/*
 * Mirrors a binder interface with a fixed set of calls: asInterface hands back the in-process
 * object or a Proxy; the Proxy packs each call's arguments into a Parcel behind the interface
 * token, with booleans sent as 1 or 0. Stub.onTransact reads those values back in the same order,
 * runs the matching method, and replies with a string only for getImei.
 */
package com.pelvazo.agent;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stands in for the MDM agent app's AIDL interface, which is not available here: only the members
 * the launcher calls, in the shape the AIDL compiler generates.
 */
public interface IMdmExecutor extends IInterface {
  String getImei() throws RemoteException;

  void writeApn(String apn, String apnName) throws RemoteException;

  void setAirplaneModeEnabled(boolean enabled) throws RemoteException;

  void setDataEnabled(boolean enabled, String text) throws RemoteException;

  void setGpsEnabled(boolean enabled) throws RemoteException;

  void setNfcEnabled(boolean enabled) throws RemoteException;

  void closePowerDialogs() throws RemoteException;

  abstract class Stub extends Binder implements IMdmExecutor {
    private static final String DESCRIPTOR = "com.pelvazo.agent.IMdmExecutor";
    static final int TRANSACTION_getImei = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_writeApn = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_setAirplaneModeEnabled = IBinder.FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_setDataEnabled = IBinder.FIRST_CALL_TRANSACTION + 3;
    static final int TRANSACTION_setGpsEnabled = IBinder.FIRST_CALL_TRANSACTION + 4;
    static final int TRANSACTION_setNfcEnabled = IBinder.FIRST_CALL_TRANSACTION + 5;
    static final int TRANSACTION_closePowerDialogs = IBinder.FIRST_CALL_TRANSACTION + 6;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    /** The local object when the service runs in this process, otherwise a proxy over the binder. */
    public static IMdmExecutor asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin instanceof IMdmExecutor) {
        return (IMdmExecutor) iin;
      }
      return new Proxy(obj);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString(DESCRIPTOR);
        return true;
      }
      if (code < TRANSACTION_getImei || code > TRANSACTION_closePowerDialogs) {
        return super.onTransact(code, data, reply, flags);
      }
      data.enforceInterface(DESCRIPTOR);
      String imei = null;
      switch (code) {
        case TRANSACTION_getImei:
          imei = getImei();
          break;
        case TRANSACTION_writeApn:
          writeApn(data.readString(), data.readString());
          break;
        case TRANSACTION_setAirplaneModeEnabled:
          setAirplaneModeEnabled(data.readInt() != 0);
          break;
        case TRANSACTION_setDataEnabled:
          setDataEnabled(data.readInt() != 0, data.readString());
          break;
        case TRANSACTION_setGpsEnabled:
          setGpsEnabled(data.readInt() != 0);
          break;
        case TRANSACTION_setNfcEnabled:
          setNfcEnabled(data.readInt() != 0);
          break;
        default:
          closePowerDialogs();
      }
      reply.writeNoException();
      if (code == TRANSACTION_getImei) {
        reply.writeString(imei);
      }
      return true;
    }

    private static class Proxy implements IMdmExecutor {
      private final IBinder mRemote;

      Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      /** Writes the arguments in order (a boolean as an int), transacts, and reads the result. */
      private String call(int code, Object... args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          for (Object arg : args) {
            if (arg instanceof Boolean) {
              data.writeInt((Boolean) arg ? 1 : 0);
            } else {
              data.writeString((String) arg);
            }
          }
          mRemote.transact(code, data, reply, 0);
          reply.readException();
          return code == TRANSACTION_getImei ? reply.readString() : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public String getImei() throws RemoteException {
        return call(TRANSACTION_getImei);
      }

      @Override
      public void writeApn(String apn, String apnName) throws RemoteException {
        call(TRANSACTION_writeApn, apn, apnName);
      }

      @Override
      public void setAirplaneModeEnabled(boolean enabled) throws RemoteException {
        call(TRANSACTION_setAirplaneModeEnabled, enabled);
      }

      @Override
      public void setDataEnabled(boolean enabled, String text) throws RemoteException {
        call(TRANSACTION_setDataEnabled, enabled, text);
      }

      @Override
      public void setGpsEnabled(boolean enabled) throws RemoteException {
        call(TRANSACTION_setGpsEnabled, enabled);
      }

      @Override
      public void setNfcEnabled(boolean enabled) throws RemoteException {
        call(TRANSACTION_setNfcEnabled, enabled);
      }

      @Override
      public void closePowerDialogs() throws RemoteException {
        call(TRANSACTION_closePowerDialogs);
      }
    }
  }
}
