package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The codec of the second group of channels, made when first used. */
public final class SecondaryChannels {
    public static final Lazy<Object> codec = LazyKt.lazy(Object::new);

    private SecondaryChannels() {
    }
}
