package unnamed;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * A BaseRecyclerViewAdapterHelper multi-type adapter (rows typed by MultiItemEntity.getItemType) whose subclasses
 * bind rows in convert(holder, item) / convertPayloads(holder, item, payloads); items / setItems is its list.
 */
public abstract class BaseMultiItemAdapter extends BaseMultiItemQuickAdapter {
    public BaseMultiItemAdapter(List data) {
        super(data);
    }

    @Override
    public abstract void convert(BaseViewHolder holder, Object item);

    /** Binds a partial change (payloads); by default the whole row is bound again. */
    public void convertPayloads(BaseViewHolder holder, Object item, List payloads) {
        convert(holder, item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item, List payloads) {
        convertPayloads(holder, item, payloads);
    }

    public final List getItems() {
        return getData();
    }

    public final void setItems(List items) {
        setList(items);
    }
}
