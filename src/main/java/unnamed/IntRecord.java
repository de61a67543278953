/*
 * Abstract holder of three mutable ints; the two-argument constructor sets first and second, and
 * value starts at 0.
 */
package unnamed;

public abstract class IntRecord {
    public int value;
    public int first;
    public int second;

    public IntRecord(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public IntRecord() {
    }
}
