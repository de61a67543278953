/*
 * Holds one decoded text constant and a single shared instance.
 */
package unnamed;

public final class ConstantsHolder2 {
    public static final String TEXT = StringDecoder.decode("", "");
    public static final ConstantsHolder2 INSTANCE = new ConstantsHolder2();
}
