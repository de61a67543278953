/*
 * Passes an Android MeasurementManager to MeasurementRegistrar without adding any behavior of its
 * own.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

public final class
MeasurementManagerWrapper extends MeasurementRegistrar {
    public MeasurementManagerWrapper(MeasurementManager object) {
        super(object);
    }
}
