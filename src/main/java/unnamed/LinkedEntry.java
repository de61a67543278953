/*
 * Map entry whose key and value are fixed at construction. Its public next and prev fields are
 * left for other code to link entries into a doubly linked chain.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {
    public final Object key;
    public final Object value;
    public LinkedEntry next;
    public LinkedEntry prev;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkedEntry)) {
            return false;
        }
        LinkedEntry other = (LinkedEntry) o;
        Object otherKey = other.key;
        Object k = this.key;
        // Equal only to another LinkedEntry with equal key and value; the links are ignored. Key
        // and value must be non-null, because equals and hashCode call methods on them.
        if (k.equals(otherKey)) {
            return this.value.equals(other.value);
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // XOR of the key and value hashes, so equal entries get equal hashes.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object newValue) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
