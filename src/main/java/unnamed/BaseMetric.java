package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKMetric;

/** A metric of the ad SDK, of one metric type. */
public abstract class BaseMetric {
    public final Sdk$SDKMetric.b metricType;

    public BaseMetric(Sdk$SDKMetric.b metricType) {
        this.metricType = metricType;
    }
}
