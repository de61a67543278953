package unnamed;

import java.util.Comparator;

/**
 * The shrinker's merged comparators of the resource lists (ResourceRepository); {@code kind} names the list it
 * sorts. Every kind orders the config items by their sort weight, lowest first (the items a server list names
 * get a weight below zero, so they come first).
 */
public final class ItemComparator implements Comparator<Object> {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((ConfigItem) first).weight, ((ConfigItem) second).weight);
    }
}
