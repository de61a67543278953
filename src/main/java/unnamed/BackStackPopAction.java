/*
 * Executes one back-stack pop request by passing the stored popId and flags, together with the two
 * lists, to the manager's U; popId and flags are fixed at construction.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class BackStackPopAction implements BackStackOp {
    public final androidx.fragment.app.w fragmentManager;
    public final int flags;
    public final int popId;

    public BackStackPopAction(final androidx.fragment.app.w fragmentManager, final int popId, final int flags) {
        this.fragmentManager = fragmentManager;
        this.popId = popId;
        this.flags = flags;
    }

    @Override
    public final boolean execute(final ArrayList list, final ArrayList list2) {
        final androidx.fragment.app.w fragmentManager = this.fragmentManager;
        final Fragment parent = fragmentManager.A;
        if (parent != null) {
            final int popId = this.popId;
            if (popId < 0) {
                // This applies only when A holds a Fragment and popId is negative. If that
                // fragment's child manager returns true from T(-1, 0), execution stops with false
                // and U is never called.
                if (parent.getChildFragmentManager().T(-1, 0)) {
                    return false;
                }
            }
        }
        return fragmentManager.U(list, list2, this.popId, this.flags);
    }
}
