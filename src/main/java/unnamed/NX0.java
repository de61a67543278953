package unnamed;

public final class NX0 extends RuntimeException {
    public NX0() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
