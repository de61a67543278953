/*
 * Process-wide runtime that holds two clocks, a config and an upload worker. initialize builds a
 * RuntimeComponent once from a Context. getInstance then returns the runtime from that component's
 * provider, and throws if initialize has not run yet. Construction queues a SchedulerTask on the
 * scheduler's executor, and createTransport builds a "cct" transport context for a destination.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;

public final class TransportRuntime {
    public static volatile RuntimeComponent instance = null;
    public final RuntimeConfig config;
    public final TimeSource monotonicClock;
    public final TimeSource wallClock;
    public final UploadWorker uploader;

    public TransportRuntime(TimeSource wallClock, TimeSource monotonicClock, RuntimeConfig config, UploadWorker uploader, WorkScheduler scheduler) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.uploader = uploader;
        scheduler.getClass();
        scheduler.executor.execute(new SchedulerTask(scheduler, 0));
    }

    public static TransportRuntime getInstance() {
        RuntimeComponent component = instance;
        if (component != null) {
            return (TransportRuntime) component.runtimeProvider.get();
        }
        throw new IllegalStateException("Not initialized!");
    }

    public static void initialize(Context context) {
        // Double-checked locking: the volatile read avoids taking the lock once instance is set,
        // and the second check under the class lock stops two threads from each building a
        // component.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    RuntimeComponentBuilder componentBuilder = new RuntimeComponentBuilder();
                    context.getClass();
                    componentBuilder.context = context;
                    instance = componentBuilder.build();
                }
            }
        }
    }

    public final SupportedEncodingFactory createTransport(TransportDestination destination) {
        Set unmodifiableSet = destination != null ? Collections.unmodifiableSet(TransportDestination.SUPPORTED_ENCODINGS) : Collections.singleton(new PayloadEncoding("proto"));
        Builder builder = TransportContext.defaultBuilder();
        destination.getClass();
        builder.backendName = "cct";
        String name = destination.name;
        String extras = destination.extras;
        // extras stays null only when both name and extras are null. Otherwise the string
        // MethodValidator.concat returns is encoded as UTF-8, with a null extras passed in as an
        // empty string.
        builder.extras = (extras == null && name == null) ? null : MethodValidator.concat("1$", name, "\\", extras == null ? "" : extras).getBytes(Charset.forName("UTF-8"));
        TransportContext transportContext = builder.build();
        return new SupportedEncodingFactory(unmodifiableSet, transportContext, this);
    }
}
