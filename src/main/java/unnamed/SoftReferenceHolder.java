/*
 * Keeps one soft reference in a volatile field, so an update is visible to other threads.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftReferenceHolder {
    public volatile SoftReference cachedRef;
}
