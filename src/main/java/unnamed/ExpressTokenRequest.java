/*
 * Sends one express integrity token request to a bound integrity service over Binder. run() checks
 * the client first: a disconnected client fails the task with code -2 and an unsupported one with
 * -14. Otherwise it builds a request bundle from the token request and nonce, writes it with a
 * TokenCallback into a parcel, and sends transaction 3 through the service proxy. A
 * RemoteException while sending is logged and completes the second task source with code -100.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class ExpressTokenRequest extends IntegrityTask {
    public final TokenRequest requestData;
    public final long requestNonce;
    public final TaskCompletionSource completionSource;
    public final IntegrityServiceClient service;

    /**
     * The first TaskCompletionSource is handed to the base task; the second is the one the
     * callback and the RemoteException path complete.
     */
    public ExpressTokenRequest(IntegrityServiceClient serviceClient, TaskCompletionSource taskCompletionSource, TokenRequest tokenRequest, long j, TaskCompletionSource taskCompletionSource2) {
        super(serviceClient, taskCompletionSource);
        Objects.requireNonNull(serviceClient);
        this.service = serviceClient;
        this.requestData = tokenRequest;
        this.requestNonce = j;
        this.completionSource = taskCompletionSource2;
    }

    @Override
    public final void run() {
        TokenRequest request = this.requestData;
        IntegrityServiceClient client = this.service;
        TaskCompletionSource taskCompletionSource = this.completionSource;
        if (IntegrityServiceClient.isDisconnected(client)) {
            fail(new IntegrityException(-2, false, null));
        } else if (IntegrityServiceClient.isUnsupported(client)) {
            fail(new IntegrityException(-14, false, null));
        } else {
            try {
                IntegrityService integrityService = client.connection.service;
                Bundle bundle = IntegrityServiceClient.createRequestBundle(client, request, this.requestNonce);
                TokenCallback callback = new TokenCallback(client, taskCompletionSource, 0);
                IntegrityServiceProxy proxy = (IntegrityServiceProxy) integrityService;
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken("com.google.android.play.core.integrity.protocol.IExpressIntegrityService");
                int flag = ParcelHelper.FLAG;
                // Marks the bundle that follows as present.
                parcel.writeInt(1);
                bundle.writeToParcel(parcel, 0);
                // The parcel holds interface token, presence flag, bundle and callback binder in
                // that order; the receiving side reads Parcel fields in the order written, so
                // reordering these writes breaks the call.
                parcel.writeStrongBinder(callback);
                proxy.transact(3, parcel);
            } catch (RemoteException e) {
                client.logger.error(e, "requestExpressIntegrityToken(%s, %s, %s)", new Object[]{request.hash, request.session, 689661128800L});
                taskCompletionSource.trySetException(new IntegrityException(-100, false, e));
            }
        }
    }
}
