// Stand-in for the Vungle (Liftoff) SDK's protobuf message Sdk.SDKMetric (com.vungle.ads.internal.protos), not served here.
// Only the metric-type enum the metric classes name; the stand-in SDK records no metrics.
package com.vungle.ads.internal.protos;

public final class Sdk$SDKMetric {
    private Sdk$SDKMetric() {
    }

    /** The kind of a metric. */
    public enum b {
    }
}
