package unnamed;

/**
 * A tuple of two integers.
 */
public final class DualIntHolder extends IntPair {
    
    public DualIntHolder(int x, int y) {
        super(x, y);
    }
}
