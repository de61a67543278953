package unnamed;

/** The shared identity function of the Rx helpers (ObjectPools.primaryPool): gives its value back unchanged. */
public final class SimplePool implements io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final int kind;

    public SimplePool(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
