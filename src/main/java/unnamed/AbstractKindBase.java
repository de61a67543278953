/*
 * Abstract base model whose only constructor passes null to BaseModel.
 */
package unnamed;

public abstract class AbstractKindBase extends BaseModel implements ModelMarker {
    public static final int KIND_NONE = 0;

    protected AbstractKindBase() {
        super(null);
    }
}
