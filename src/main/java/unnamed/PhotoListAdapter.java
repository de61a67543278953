package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * The purchase list (PhotoListFragment): one row per purchase with its products and its order; a row click goes to
 * {@link #clickListener} with the row's position as the view's tag.
 */
public final class PhotoListAdapter extends BaseAdapter2<Object> {
    public Context context;
    public View.OnClickListener clickListener;

    public PhotoListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    /** Shows these purchases. */
    public final void setItems(List purchases) {
        setList(purchases != null ? new ArrayList<Object>(purchases) : new ArrayList<Object>());
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        Purchase purchase = (Purchase) item;
        holder.setText(R.id.purchase_products, TextUtils.join(", ", purchase.getProducts()));
        String orderId = purchase.getOrderId();
        holder.setText(R.id.purchase_order, orderId != null ? orderId : "");
        holder.itemView.setTag(holder.getBindingAdapterPosition());
        holder.itemView.setOnClickListener(clickListener);
    }
}
