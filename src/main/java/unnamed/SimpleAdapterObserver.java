/*
 * Turns every RecyclerView range notification into one onChanged call, discarding positions,
 * counts and payloads.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleAdapterObserver extends RecyclerView.AdapterDataObserver {
    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }

    /**
     * The only hook left to subclasses; the range callbacks are final, so a subclass cannot handle
     * them separately.
     */
    @Override
    public abstract void onChanged();

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }
}
