package unnamed;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** Base of the app's list adapters: a BaseQuickAdapter of one item layout with plain view holders. */
public abstract class BaseAdapter2<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public BaseAdapter2(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** The list's items (the adapter's data). */
    public List<T> getItems() {
        return getData();
    }
}
