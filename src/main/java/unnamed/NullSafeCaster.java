/*
 * Singleton Encoder2 whose encode never returns: a null argument raises NullPointerException
 * through throw null, and anything else raises ClassCastException.
 */
package unnamed;

public final class NullSafeCaster implements Encoder2 {

    public static final NullSafeCaster INSTANCE = new NullSafeCaster();

    static {
        notNullSafeCast.of("clsId");
    }

    @Override
    public final void encode(Object clsCast, Object context) {
        if (clsCast == null) {
            throw null;
        }
        throw new ClassCastException();
    }

}
