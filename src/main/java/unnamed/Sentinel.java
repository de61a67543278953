package unnamed;

/**
 * A provider that stands for "already computed" (MemoizingSupplier.UNSET replaces the delegate once its value is
 * kept); it has no value of its own.
 */
public final class Sentinel implements Provider {
    public final int kind;

    public Sentinel(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        throw new IllegalStateException();
    }
}
