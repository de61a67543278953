/*
 * Abstract metric that adds two nullable Long values to a BaseMetric built from the given metric
 * type. Both values start as null and change only through their setters.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKMetric;

public abstract class SdkMetricEntry
extends BaseMetric {
    private Long valueFirst;
    private Long valueSecond;

    public SdkMetricEntry(Sdk$SDKMetric.b metricType) {
        super(metricType);
    }

    public final Long getValueFirst() {
        return this.valueFirst;
    }

    public final Long getValueSecond() {
        return this.valueSecond;
    }

    public final void setValueFirst(Long valueFirst) {
        this.valueFirst = valueFirst;
    }

    public final void setValueSecond(Long valueSecond) {
        this.valueSecond = valueSecond;
    }
}
