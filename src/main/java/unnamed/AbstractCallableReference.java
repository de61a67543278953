/*
 * Passes Kotlin function-reference metadata straight to FunctionReferenceImpl. The first
 * constructor supplies NO_RECEIVER as the bound receiver, and the second passes the given value as
 * the receiver.
 */
package unnamed;

public abstract class  AbstractCallableReference extends kotlin.jvm.internal.FunctionReferenceImpl {
    public AbstractCallableReference(final int seed, final Class owner, final String prefix,
                                      final String abbrev, final int size) {
        super(seed, kotlin.jvm.internal.CallableReference.NO_RECEIVER, owner, prefix, abbrev, size);
    }

    public AbstractCallableReference(final int seed, final Object value, final Class owner,
                                      final String prefix, final String abbrev, final int size) {
        super(seed,value, owner, prefix, abbrev, size);
    }


}
