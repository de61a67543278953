/*
 * NodeBase subclass whose constructor passes null for both base-class arguments.
 */
package unnamed;

public abstract class NullArgsBaseFragment extends NodeBase implements Node {
    protected NullArgsBaseFragment() {
        super(null, null);
    }
}
