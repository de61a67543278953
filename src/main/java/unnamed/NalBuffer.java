/*
 * Collects byte ranges into one growable array while active; write does nothing when inactive.
 */
package unnamed;

import java.util.Arrays;

public final class NalBuffer {
    public static final byte[] START_CODE = {0, 0, 1};
    public boolean active;
    public int offset;
    public int size;
    public int mark;
    public byte[] buffer;

    public final void write(byte[] data, int start, int end) {
        if (!active) {
            return;
        }
        int count = end - start;
        byte[] current = this.buffer;
        int length = current.length;
        int oldSize = this.size;
        int required = oldSize + count;
        // The array grows to twice the needed size: with size 10, 6 new bytes and capacity 12, the
        // new array holds 32 bytes.
        if (length < required) {
            this.buffer = Arrays.copyOf(current, required * 2);
        }
        System.arraycopy(data, start, this.buffer, this.size, count);
        this.size += count;
    }
}
