/*
 * Holds a shared empty conversion path built only on Object types, plus a per-instance CacheMap
 * pool and an atomically replaced cached value.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class
CacheHolder {
    public static final ConversionPath EMPTY_TYPE = new ConversionPath(Object.class, Object.class, Object.class, Collections.singletonList(new ConversionStep(Object.class, Object.class, Object.class, Collections.emptyList(), new SubtitleUtil(13), null)), null);

    public final CacheMap pool = new CacheMap(0);
    public final AtomicReference cachedValue = new AtomicReference();
}
