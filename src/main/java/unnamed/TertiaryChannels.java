package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The codec of the third group of channels, made when first used. */
public final class TertiaryChannels {
    public static final Lazy<Object> codec = LazyKt.lazy(Object::new);

    private TertiaryChannels() {
    }
}
