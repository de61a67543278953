package unnamed;

public abstract class  AbstractCallableReference extends XW {
    public AbstractCallableReference(final int seed, final Class owner, final String prefix,
                                      final String abbrev, final int size) {
        super(seed,uj.NO_RECEIVER, owner, prefix, abbrev, size);
    }

    public AbstractCallableReference(final int seed, final Object value, final Class owner,
                                      final String prefix, final String abbrev, final int size) {
        super(seed,value, owner, prefix, abbrev, size);
    }


}
