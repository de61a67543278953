/*
 * Holds one key's state in a DiskLruCacheStore. For each of the store's valueCount values it keeps
 * a byte length, a committed file named key.i and a scratch file key.i.tmp, both in the store's
 * directory.
 */
package unnamed;

import java.io.File;

public final class DiskLruCacheEntry {
    public boolean readable;
    public CacheEditor currentEditor;
    public final DiskLruCacheStore cache;
    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;

    public DiskLruCacheEntry(DiskLruCacheStore cache2, String str) {
        this.cache = cache2;
        this.key = str;
        this.lengths = new long[cache2.valueCount];
        this.cleanFiles = new File[cache2.valueCount];
        this.dirtyFiles = new File[cache2.valueCount];
        StringBuilder stringBuilder = new StringBuilder(str).append('.');
        // truncateTo is the length of "key.", so each pass trims the builder back to it; key "ab"
        // with i = 2 gives ab.2 and ab.2.tmp.
        int truncateTo = stringBuilder.length();
        for (int i = 0; i < cache2.valueCount; i++) {
            stringBuilder.append(i);
            this.cleanFiles[i] = new File(cache2.directory, stringBuilder.toString());
            stringBuilder.append(".tmp");
            this.dirtyFiles[i] = new File(cache2.directory, stringBuilder.toString());
            stringBuilder.setLength(truncateTo);
        }
    }

    public final String joinLengths() {
        StringBuilder result = new StringBuilder();
        // Each length is preceded by a space, so lengths {3, 10} give " 3 10", and zero values
        // give an empty string.
        for (long size : this.lengths) {
            result.append(' ').append(size);
        }
        return result.toString();
    }
}
