package unnamed;

/** An item of a lock list: a click on its lock (ClickActionHandler, default kind) switches {@link #locked}. */
public final class LockItem {
    public boolean locked;
}
