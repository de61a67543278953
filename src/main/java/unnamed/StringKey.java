/*
 * Wraps a string key. ZERO_ID is 0 written in base 36, which is "0", and the static block reads
 * DefaultValues.NAME first.
 */
package unnamed;

public final class StringKey {
    public static final String ZERO_ID;
    public final String value;

    static {
        String unused = DefaultValues.NAME;
        ZERO_ID = Integer.toString(0, 36);
    }

    public StringKey(String keyId) {
        this.value = keyId;
    }
}
