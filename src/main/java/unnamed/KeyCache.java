package unnamed;

public final class KeyCache {
    public static final KeyCache instance = new KeyCache();
    public final FixedCache cache = new FixedCache(20);

    public final Composition getCached(String key) {
        if (key == null) {
            return null;
        }
        return (Composition) this.cache.get(key);
    }
}
