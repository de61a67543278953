/*
 * Wraps a fragment so that refresh() can call Q() on that fragment's d field.
 */
package unnamed;

public final class FragmentHolder {
    public final androidx.fragment.app.q fragment;

    public FragmentHolder(androidx.fragment.app.q fragment) {
        this.fragment = fragment;
    }

    public final void refresh() {
        this.fragment.d.Q();
    }
}
