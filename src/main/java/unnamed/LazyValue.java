package unnamed;

/** A value computed on first use and then kept. */
public interface LazyValue {
    Object get();
}
