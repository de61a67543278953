/*
 * Adds nothing to DelegateBase; it only forwards the delegate to the base constructor.
 */
package unnamed;

public final class DelegatingZ extends DelegateBase {
    public DelegatingZ(Delegate delegate) {
        super(delegate);
    }
}
