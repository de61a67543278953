/*
 * Makes the install referrer call on a raw IBinder by building the Parcel by hand. It writes the
 * interface token, a non-null marker and the request Bundle, sends transaction 1, and reads back
 * an optional Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Calls the Play Store's install referrer service (its binder interface). */
public final class ReferrerServiceBinder {
    public static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    private static final int TRANSACTION_GET_INSTALL_REFERRER = 1;

    public final IBinder remote;

    public ReferrerServiceBinder(IBinder remote) {
        this.remote = remote;
    }

    public Bundle getReferrerBundle(Bundle request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // The 1 marks that a Bundle follows, so request must not be null; writeToParcel would
            // fail on it.
            data.writeInt(1);
            request.writeToParcel(data, 0);
            // Flags 0 make this a blocking two-way call that waits for the reply.
            remote.transact(TRANSACTION_GET_INSTALL_REFERRER, data, reply, 0);
            // Rethrows any exception the service wrote into the reply before the result is read.
            reply.readException();
            // A leading 0 in the reply means the service sent no Bundle.
            return reply.readInt() != 0 ? Bundle.CREATOR.createFromParcel(reply) : null;
        } finally {
            // Both parcels go back to the pool whether the call succeeds or throws.
            reply.recycle();
            data.recycle();
        }
    }
}
