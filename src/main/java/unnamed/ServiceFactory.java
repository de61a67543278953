/*
 * Produces one object from the value held in ServiceHolder, chosen by kind on each get call. Kind
 * 0 encodes a FirebaseApp through SessionEventEncoder, kind 1 builds a MetaDataSessionConfig, and
 * any other kind builds an AppContextHolder, both from a Context. A held value of the wrong type
 * fails with a ClassCastException.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class ServiceFactory implements TrackableItem {
    public final int kind;
    public final ServiceHolder context;

    public ServiceFactory(ServiceHolder safeRef, int i) {
        this.kind = i;
        this.context = safeRef;
    }

    @Override
    public final Object get() {
        ServiceHolder safeRef = this.context;
        switch (this.kind) {
            case 0: {
                FirebaseApp app = (FirebaseApp) safeRef.value;
                // A null FirebaseApp makes checkNotNullParameter throw before any encoding.
                Intrinsics.checkNotNullParameter(app, "firebaseApp");
                SessionEventEncoder encoder = SessionEventEncoder.INSTANCE;
                return SessionEventEncoder.encode(app);
            }
            case 1:
                return new MetaDataSessionConfig((Context) safeRef.value);
            default:
                return new AppContextHolder((Context) safeRef.value);
        }
    }
}
