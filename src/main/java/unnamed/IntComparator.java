package unnamed;

import java.util.function.ToIntFunction;

/**
 * The shrinker's merged sort keys of the item lists (used with Comparator.comparingInt); {@code kind} names the
 * list. Kind 7 (TemplateLoader's filter entries) gives the entry's position in its pack; the other kinds
 * (ResourceRepository's lists) give the config item's sort weight.
 */
public final class IntComparator implements ToIntFunction<Object> {
    public final int kind;

    public IntComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int applyAsInt(Object item) {
        if (kind == 7) {
            return ((CacheEntry) item).position;
        }
        return ((ConfigItem) item).weight;
    }
}
