package unnamed;

import android.widget.TextView;

/** View binding of a lock list's row: its lock switch. */
public final class LockItemBinding {
    public TextView rollAndLock;
}
