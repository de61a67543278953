package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/** A tap on a product row of the Pro page (ProUnlockFragment): that product becomes the selected one. */
public final class ProductClickListener implements OnItemClickListener, OnItemChildClickListener {
    public final ProUnlockFragment fragment;

    public ProductClickListener(ProUnlockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        select(position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        select(position);
    }

    private void select(int position) {
        ColorAdapter adapter = fragment.adapter;
        if (position == adapter.selectedPosition) {
            return;
        }
        ProductItem product = (ProductItem) ListHelper.getOrNull(adapter.items, position);
        if (product == null) {
            return;
        }
        adapter.select(position);
        fragment.updateSummary(product);
        fragment.updateButtonLabel();
    }
}
