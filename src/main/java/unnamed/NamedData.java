/*
 * Pairs a name with a byte array, both stored as given.
 */
package unnamed;

public final class NamedData {
    public final String name;
    public final byte[] data;

    public NamedData(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }
}
