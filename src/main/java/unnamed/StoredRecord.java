package unnamed;

/**
 * One row of the text-style history table: its id (null before it is stored), the style image path (key), when it
 * was last used and the text written with it (TypedHolder2.updateCacheEntry, DispatchingFunction kinds 8-9).
 */
public final class StoredRecord {
    public final Integer id;
    public final String key;
    public final long time;
    public final String value;

    public StoredRecord(Integer id, String key, long time, String value) {
        this.id = id;
        this.key = key;
        this.time = time;
        this.value = value;
    }
}
