/*
 * Holds one immutable empty list under two names; LIST and INSTANCE are the same object.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** The shared empty list. */
public final class EmptyItems {
    public static final List INSTANCE = Collections.emptyList();
    public static final List LIST = INSTANCE;

    private EmptyItems() {
    }
}
