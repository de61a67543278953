/*
 * Records the latest requested pair of ints and keeps a separate stored pair, which takes the
 * values swapped when reversed is set.
 */
package unnamed;

public final class PendingSize {
    public int storedX;
    public int storedY;
    public int pendingX;
    public int pendingY;
    public int extraX;
    public int extraY;
    public boolean reversed;
    public boolean dirty;

    /**
     * Pending values and dirty are always updated, while Integer.MIN_VALUE (0x80000000) leaves the
     * matching stored value untouched. For example, reversed with setPending(10, MIN_VALUE) sets
     * storedY to 10 and keeps storedX.
     */
    public final void setPending(int x, int y) {
        this.pendingX = x;
        this.pendingY = y;
        this.dirty = true;
        if(this.reversed) {
            if(y != 0x80000000) {
                this.storedX = y;
            }

            if(x != 0x80000000) {
                this.storedY = x;
            }
        }
        else {
            if(x != 0x80000000) {
                this.storedX = x;
            }

            if(y != 0x80000000) {
                this.storedY = y;
            }
        }
    }
}
