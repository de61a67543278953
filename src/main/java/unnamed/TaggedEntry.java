/*
 * Immutable holder for a key, value, version number and tag set; note that the constructor takes
 * version before value.
 */
package unnamed;

import java.util.Set;

public final class TaggedEntry {
    public final String key;
    public final String value;
    public final int version;
    public final Set tags;

    public TaggedEntry(String key, int version, String value, Set set) {
        this.version = version;
        this.key = key;
        this.value = value;
        this.tags = set;
    }
}
