/*
 * Gives DiffUtil the sizes and item comparisons for two lists held in public fields, which must be
 * set before the diff runs.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class ListDiffCallback extends DiffUtil.Callback {
    public List oldList;
    public List newList;

    @Override
    public boolean areContentsTheSame(int oldIndex, int newIndex) {
        Object oldItem = this.oldList.get(oldIndex);
        Object newItem = this.newList.get(newIndex);
        return oldItem.equals(newItem);
    }

    /**
     * Identity uses the same equals test as contents, so an edited item is reported as a removal
     * and an insertion rather than a change.
     */
    @Override
    public boolean areItemsTheSame(int oldIndex, int newIndex) {
        Object oldItem = this.oldList.get(oldIndex);
        Object newItem = this.newList.get(newIndex);
        return oldItem.equals(newItem);
    }

    @Override
    public int getNewListSize() {
        // A null list counts as empty, so no item comparisons are requested for it.
        List newItems = this.newList;
        return newItems != null ? newItems.size() : 0;
    }

    @Override
    public int getOldListSize() {
        List oldItems = this.oldList;
        return oldItems != null ? oldItems.size() : 0;
    }
}
