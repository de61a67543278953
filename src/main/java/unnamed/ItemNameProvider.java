package unnamed;

/**
 * What a tip (a toast of the app's own look) shows: its text, how long (Toast.LENGTH_*), and the look
 * (layoutItem: layout, gravity, vertical offset). {@code kind} is the caller's tip number.
 */
public final class ItemNameProvider {
    public final int kind;
    public CharSequence text;
    public int duration;
    public LayoutItem layoutItem;

    public ItemNameProvider(int kind) {
        this.kind = kind;
    }
}
