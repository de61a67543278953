/*
 * Holder whose equality and hash come only from its key, so pinned, released and pending have no
 * effect on matching in sets or maps. Each new holder starts with its own JsonEncoderWriter(3).
 */
package unnamed;

public final class KeyedHolder {

    public final Object key;
    public JsonEncoderWriter pending;
    public boolean pinned;
    public boolean released;

    public KeyedHolder(Object obj) {
        this.key = obj;
        this.pending = new JsonEncoderWriter(3);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other){
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        Object key2 = ((KeyedHolder) other).key;
        return key.equals(key2);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
