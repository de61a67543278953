/*
 * GroupElement subclass that differs only in reporting "switch" as its node name.
 */
package unnamed;

public final class SwitchNode
extends GroupElement {
    @Override
    public final String getNodeName() {
        return "switch";
    }
}
