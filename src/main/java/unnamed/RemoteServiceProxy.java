/*
 * Acts as the client-side Binder proxy for IRemoteService and turns each call into a Parcel
 * transaction on remote. Each call writes the interface descriptor first, then its arguments in a
 * fixed order the receiving side must read back. Codes 1 and 2 wait for a reply and rethrow remote
 * exceptions, while code 3 is one-way with no reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy implements IRemoteService {
    /**
     * Must be assigned before any call, since every method transacts on it directly.
     */
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void sendStrings(int i, String[] strArr) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(IRemoteService.DESCRIPTOR);
            obtain.writeInt(i);
            obtain.writeStringArray(strArr);
            // Flag 1 is IBinder.FLAG_ONEWAY: the call returns without waiting, and the remote side
            // cannot send back a result or an exception.
            this.remote.transact(3, obtain, null, 1);
        } finally {
            // Recycling in finally returns the pooled parcel even when transact throws.
            obtain.recycle();
        }
    }

    @Override
    public void setCallbackMode(TablesService iTablesServiceCallback, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(IRemoteService.DESCRIPTOR);
            obtain.writeStrongInterface(iTablesServiceCallback);
            obtain.writeInt(i);
            this.remote.transact(2, obtain, obtain2, 0);
            // Rethrows any exception the remote side wrote into the reply.
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public int registerCallback(TablesService iTablesServiceCallback, String str) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(IRemoteService.DESCRIPTOR);
            obtain.writeStrongInterface(iTablesServiceCallback);
            obtain.writeString(str);
            this.remote.transact(1, obtain, obtain2, 0);
            obtain2.readException();
            // The result is read only after readException, because the reply holds the exception
            // header first.
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
