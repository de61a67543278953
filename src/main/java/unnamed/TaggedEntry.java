package unnamed;

import java.util.Set;

public final class TaggedEntry {
    public final String key;
    public final String value;
    public final int version;
    public final Set tags;

    public TaggedEntry(String str, int i, String str2, Set set) {
        this.version = i;
        this.key = str;
        this.value = str2;
        this.tags = set;
    }
}
