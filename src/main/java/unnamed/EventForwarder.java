/*
 * Listens to measurement events and forwards only those whose name is in the target's allowed set,
 * sending a bundle with the name under "events" to the target's sink with code 2.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzjl;

import java.util.Objects;

public final class EventForwarder implements AppMeasurementSdk.OnEventListener {
    public final EventTarget target;

    public EventForwarder(EventTarget eventTarget) {
        Objects.requireNonNull(eventTarget);
        this.target = eventTarget;
    }

    @Override
    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        EventTarget eventTarget = this.target;
        if (eventTarget.allowedEvents.contains(str2)) {
            Bundle bundle2 = new Bundle();
            EventConfig eventConfig = EventDefaults.config;
            String strZza = zzjl.zza(str2);
            // A non-null result from zzjl.zza replaces the raw name; otherwise the raw name is
            // sent.
            if (strZza != null) {
                str2 = strZza;
            }
            bundle2.putString("events", str2);
            eventTarget.sink.send(2, bundle2);
        }
    }
}
