package unnamed;

/** Gives a value on demand (a provider of a lazily built object). */
public interface ValueSupplier {
    Object get();
}
