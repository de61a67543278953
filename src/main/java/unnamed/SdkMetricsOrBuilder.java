package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKMetric;

import java.util.List;

public interface SdkMetricsOrBuilder extends ProtoMessageOrBuilder {

    @Override
    ProtoMessage getDefaultInstanceForType();

    Sdk$SDKMetric getMetrics(int index);

    int getMetricsCount();

    List<Sdk$SDKMetric> getMetricsList();

    @Override
    boolean isInitialized();
}
