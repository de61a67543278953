/*
 * Abstract base that fixes an int kind at construction for its subclasses to read.
 */
package unnamed;

public abstract class KindHolderBase {
    public final int kind;

    public KindHolderBase(int kind) {
        this.kind = kind;
    }
}
