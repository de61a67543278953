package unnamed;

/** Receives one value. */
public interface Consumer3 {
    void invoke(Object value);
}
