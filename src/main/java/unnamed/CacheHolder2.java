/*
 * Groups a closed flag, a WeakRefList field named lock and an untyped HashMap.
 */
package unnamed;

import java.util.HashMap;

public final class CacheHolder2 {
    public boolean closed = false;
    public final WeakRefList lock = new WeakRefList(0);
    public final HashMap cache = new HashMap();
}
