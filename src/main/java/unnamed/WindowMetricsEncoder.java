/*
 * Encodes a DroppedEventCounts value as four fields into a DataEncoderContext, using descriptors
 * built once in the static block. Each descriptor carries a ProtoAnnotation numbered 1 to 4 that
 * tags its field: window, logSourceMetrics, globalMetrics and appNamespace, in that order.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

public final class WindowMetricsEncoder implements Encoder2 {
    public static final WindowMetricsEncoder INSTANCE = new WindowMetricsEncoder();
    public static final FieldDescriptor windowDescriptor;
    public static final FieldDescriptor logSourceMetricsDescriptor;
    public static final FieldDescriptor globalMetricsDescriptor;
    public static final FieldDescriptor appNamespaceDescriptor;

    @Override
    public final void encode(Object obj, Object encoder) throws IOException {
        DroppedEventCounts counts = (DroppedEventCounts) obj;
        DataEncoderContext dataEncoderContext = (DataEncoderContext) encoder;

        WindowMetrics windowMetrics = counts.window;
        dataEncoderContext.add(windowDescriptor, windowMetrics);
        dataEncoderContext.add(logSourceMetricsDescriptor, counts.logSourceMetrics);

        dataEncoderContext.add(globalMetricsDescriptor, counts.globalMetrics);
        dataEncoderContext.add(appNamespaceDescriptor, counts.appNamespace);

    }

    static {
        // A fresh HashMap per descriptor keeps each annotation set separate, and each one is
        // copied and wrapped unmodifiable.
        HashMap annotations = new HashMap();
        annotations.put(ProtoAnnotation.class, new ProtoAnnotationImpl(1));
        windowDescriptor = new FieldDescriptor("window", Collections.unmodifiableMap(new HashMap<>(annotations)));
        annotations = new HashMap();
        annotations.put(ProtoAnnotation.class, new ProtoAnnotationImpl(2));
        logSourceMetricsDescriptor = new FieldDescriptor("logSourceMetrics", Collections.unmodifiableMap(new HashMap<>(annotations)));
        annotations = new HashMap();
        annotations.put(ProtoAnnotation.class, new ProtoAnnotationImpl(3));
        globalMetricsDescriptor = new FieldDescriptor("globalMetrics", Collections.unmodifiableMap(new HashMap<>(annotations)));
        annotations = new HashMap();
        annotations.put(ProtoAnnotation.class, new ProtoAnnotationImpl(4));
        appNamespaceDescriptor = new FieldDescriptor("appNamespace", Collections.unmodifiableMap(new HashMap<>(annotations)));
    }
}
