/*
 * Returns, on each invoke, the value of the first ToolEntry in the list; both kind paths are
 * identical, so kind does not change the result.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class PrimaryItemSupplier implements Function0 {
    public final int kind;
    public final List tools;

    public PrimaryItemSupplier(List list, int i) {
        this.kind = i;
        this.tools = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ToolEntry) this.tools.get(0)).getValue();
            default:
                return ((ToolEntry) this.tools.get(0)).getValue();
        }
    }
}
