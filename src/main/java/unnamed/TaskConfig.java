/*
 * Holds a fixed set of task settings: executors, a dispatcher, decoder and resource factories,
 * helper holders and four integer limits. All fields are final and set when the object is built.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class TaskConfig {

    /**
     * Built by the initializer with flag false; taskExecutor uses the same factory with true, so
     * they are two separate executors.
     */
    public final ExecutorService executor = FlowUtils.createExecutor(false);

    public final Dispatcher dispatcher;
    public final ExecutorService taskExecutor;
    public final TabIndicatorUtils indicatorUtils;
    public final DecoderFactory decoderFactory;
    public final ResourceOptions resourceOptions;
    public final TypedHolder2 typedHolder;
    public final int level;
    public final int upperBound;
    public final int largeLimit;
    public final int smallLimit;
    public final boolean enabled;
    public final AppHolder appHolder;


    /**
     * Fills each field with constants or new objects, so every instance holds equal settings but
     * its own executors and holders.
     */
    public TaskConfig(ResourceOptions factory) {
        this.dispatcher = DispatcherHolder.DEFAULT;
        this.taskExecutor = FlowUtils.createExecutor(true);
        this.indicatorUtils = new TabIndicatorUtils(4);
        this.decoderFactory = DecoderFactory.INSTANCE;
        this.resourceOptions = ResourceOptions.DEFAULT;
        this.typedHolder = new TypedHolder2(12);
        this.level = 4;
        this.upperBound = Integer.MAX_VALUE;
        this.largeLimit = 20;
        this.smallLimit = 8;
        this.enabled = true;
        this.appHolder = new AppHolder(24);
    }

}
