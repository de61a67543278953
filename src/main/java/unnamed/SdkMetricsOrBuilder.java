/*
 * A read-only view shared by a protobuf message and its builder, exposing a repeated list of SDK
 * metric entries by index, by count and as a whole list.
 */
package unnamed;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.vungle.ads.internal.protos.Sdk$SDKMetric;

import java.util.List;

public interface SdkMetricsOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    Sdk$SDKMetric getMetrics(int index);

    int getMetricsCount();

    List<Sdk$SDKMetric> getMetricsList();

    @Override
    boolean isInitialized();
}
