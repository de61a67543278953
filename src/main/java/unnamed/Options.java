/*
 * Holds option values keyed by OptionKey and feeds them into a cache-key digest; equality and hash
 * follow the stored map.
 */
package unnamed;

import java.security.MessageDigest;

public final class Options implements Key {
    public final ResourceMap values = new ResourceMap(0);

    @Override // unnamed.Key
    public final void update(MessageDigest messageDigest) {
        // Entries are digested in map index order. Each key's name bytes are encoded once with
        // Key.CHARSET and cached on the key, then the key's encoder writes the key bytes and value
        // into the digest.
        int i = 0;
        while (true) {
            ResourceMap resourceMap = this.values;
            if (i < resourceMap.size) {
                OptionKey optionKey = (OptionKey) resourceMap.keyAt(i);
                Object valueAt = this.values.valueAt(i);
                OptionEncoder encoder = optionKey.encoder;
                if (optionKey.keyBytes == null) {
                    optionKey.keyBytes = optionKey.keyName.getBytes(Key.CHARSET);
                }
                encoder.encode(optionKey.keyBytes, valueAt, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }

    public final Object getOptionValue(OptionKey optionKey) {
        ResourceMap resourceMap = this.values;
        // containsKey is checked first, so a stored null is returned as null and only a missing
        // key falls back to the key's default.
        return resourceMap.containsKey(optionKey) ? resourceMap.get(optionKey) : optionKey.defaultValue;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            return this.values.equals(((Options) obj).values);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Options{values=" + this.values + "}";
    }
}
