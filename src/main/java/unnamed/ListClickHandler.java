package unnamed;

import android.view.View;

import com.android.billingclient.api.Purchase;

/**
 * Clicks on the rows of a list page, one per {@code kind}: 4 = a purchase of the purchase list (PhotoListFragment):
 * that purchase is consumed (ArchListener, once the billing client is connected).
 */
public final class ListClickHandler implements View.OnClickListener {
    public final PhotoListFragment fragment;
    public final int kind;

    public ListClickHandler(PhotoListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        PhotoListAdapter adapter = fragment.adapter;
        if (!(tag instanceof Integer) || adapter == null) {
            return;
        }
        int position = (Integer) tag;
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        PurchaseListener listener = (PurchaseListener) fragment.presenter;
        if (listener == null || listener.callback == null) {
            return;
        }
        fragment.showProgress("", true);
        listener.callback.submit(new ArchListener(listener.callback, 0, (Purchase) adapter.getItem(position)));
    }
}
