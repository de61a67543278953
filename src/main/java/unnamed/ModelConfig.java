/*
 * Builds one shared TypedHolder2 at class load from an EncoderRegistry that maps both ModelConfig
 * and ModelConfigValue to DefaultEncoder.
 */
package unnamed;

public abstract class ModelConfig {
    public static final TypedHolder2 CONFIG;

    static {
        EncoderRegistry encodernodefindermap = new EncoderRegistry();
        encodernodefindermap.registerEncoder(ModelConfig.class, DefaultEncoder.INSTANCE);
        encodernodefindermap.registerEncoder(ModelConfigValue.class, DefaultEncoder.INSTANCE);
        CONFIG = new TypedHolder2(encodernodefindermap, 22);
    }
}
