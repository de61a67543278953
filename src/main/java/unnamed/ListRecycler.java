package unnamed;

/** Gives an object back to a pool for reuse (clears it first). */
public interface ListRecycler {
    void recycle(Object o);
}
