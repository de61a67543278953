/*
 * Immutable holder of two strings; the class also keeps one static CacheRegistry built with 16.
 */
package unnamed;

public final class CachedStringPair {
    public static final CacheRegistry cache = new CacheRegistry(16);
    public final String first;
    public final String second;

    public CachedStringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }
}
