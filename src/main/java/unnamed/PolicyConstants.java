/*
 * Holds four shared JsonEncoderWriter instances built once when the class initializes. There is
 * one for each pairing of a null or AppHolder.instance first argument with a false or true second
 * argument.
 */
package unnamed;

public abstract class PolicyConstants {
    public static final JsonEncoderWriter defaultPolicy;
    public static final JsonEncoderWriter defaultStrictPolicy;
    public static final JsonEncoderWriter holderPolicy;
    public static final JsonEncoderWriter holderStrictPolicy;

    static {
        JsonEncoderWriter writer1 = new JsonEncoderWriter(null, false);
        defaultPolicy = writer1;
        JsonEncoderWriter writer2 = new JsonEncoderWriter(null, true);
        defaultStrictPolicy = writer2;
        // AppHolder.instance is read once, during class initialization, and that value is what
        // both holder writers receive.
        AppHolder holder = AppHolder.instance;
        JsonEncoderWriter writer3 = new JsonEncoderWriter(holder, false);
        holderPolicy = writer3;
        JsonEncoderWriter writer4 = new JsonEncoderWriter(holder, true);
        holderStrictPolicy = writer4;
    }
}
