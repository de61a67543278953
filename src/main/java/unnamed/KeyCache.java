/*
 * Process-wide LruCache of LottieComposition objects keyed by string, holding up to 20 entries.
 */
package unnamed;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public final class KeyCache {
    public static final KeyCache instance = new KeyCache();
    public final LruCache cache = new LruCache(20);

    public final LottieComposition getCached(String key) {
        // Null keys return null, because LruCache rejects them.
        if (key == null) {
            return null;
        }
        return (LottieComposition) this.cache.get(key);
    }
}
