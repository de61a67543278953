package unnamed;

import java.util.function.ToIntFunction;

/**
 * The shrinker's merged sort keys of the resource lists (ResourceRepository, used with Comparator.comparingInt);
 * {@code kind} names the list. Every kind gives the config item's sort weight.
 */
public final class ItemSortKey implements ToIntFunction<Object> {
    public final int kind;

    public ItemSortKey(int kind) {
        this.kind = kind;
    }

    @Override
    public int applyAsInt(Object item) {
        return ((ConfigItem) item).weight;
    }
}
