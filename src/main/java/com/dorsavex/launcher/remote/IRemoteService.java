/*
 * Defines a Binder IPC contract with one call, getMac, which returns a string, laid out in the
 * usual AIDL shape. Stub is the service side: a service subclasses it to supply getMac, and
 * onTransact unpacks incoming calls and writes the result back. Clients call asInterface, which
 * returns the object itself when it lives in the same process and otherwise wraps the binder in
 * Proxy. Proxy turns getMac into a transaction, and Default answers null to everything.
 */
package com.dorsavex.launcher.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {
  String DESCRIPTOR = "com.dorsavex.launcher.remote.IRemoteService";

  String getMac() throws RemoteException;

  abstract class Stub extends Binder implements IRemoteService {
    /**
     * Proxy sends this code and onTransact matches on it, so both sides must agree on its value.
     */
    static final int TRANSACTION_getMac = (IBinder.FIRST_CALL_TRANSACTION + 0);

    public Stub() {
      // Registering this object under DESCRIPTOR lets queryLocalInterface find it in the same
      // process, so those calls skip marshalling.
      this.attachInterface(this, IRemoteService.DESCRIPTOR);
    }

    public static IRemoteService asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface(IRemoteService.DESCRIPTOR);
      if (localInterface != null && localInterface instanceof IRemoteService) {
        return ((IRemoteService) localInterface);
      }
      // The binder belongs to another process, so calls must go through parcels.
      return new Proxy(binder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Only codes in the user call range carry an interface token, so system codes such as
      // INTERFACE_TRANSACTION skip the check.
      if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
        data.enforceInterface(IRemoteService.DESCRIPTOR);
      }
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString(IRemoteService.DESCRIPTOR);
        return true;
      } else if (code == TRANSACTION_getMac) {
        String result = this.getMac();
        // The no-exception header must come before the string, because Proxy calls readException
        // before readString.
        reply.writeNoException();
        reply.writeString(result);
        return true;
      }
      // Codes this interface does not know fall back to Binder's default handling.
      return super.onTransact(code, data, reply, flags);

    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    private static class Proxy implements IRemoteService {

      private IBinder mRemote;

      Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.mRemote;
      }

      public String getInterfaceDescriptor() {
        return IRemoteService.DESCRIPTOR;
      }

      @Override
      public String getMac() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
          // The token is written first so the receiving enforceInterface check passes; flags 0
          // make the call wait for the reply.
          data.writeInterfaceToken(IRemoteService.DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_getMac, data, reply, 0);
          reply.readException();
          result = reply.readString();
        } finally {
          // Both parcels are recycled even when transact or readException throws.
          reply.recycle();
          data.recycle();
        }
        return result;
      }
    }
  }

  class Default implements IRemoteService {

    @Override
    public IBinder asBinder() {
      return null;
    }

    @Override
    public String getMac() throws RemoteException {
      return null;
    }
  }
}
