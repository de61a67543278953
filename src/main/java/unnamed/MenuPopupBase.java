/*
 * Shared base for popup menu presenters, which also handles clicks on the menu's list. It supplies
 * static helpers that size the popup to its widest item and test whether any visible item has an
 * icon. Positioning setters are left to subclasses. A clicked list row is turned back into its
 * menu item before the menu is asked to perform it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements PopupMenuPresenter, MenuPresenter2, AdapterView.OnItemClickListener {
    public Rect epicenterBounds;

    public static int measureContentWidth(ListAdapter adapter, Context context, int maxAllowedWidth) {
        // Both specs are UNSPECIFIED (mode 0), so each row reports its natural width.
        int maxWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = adapter.getCount();
        int maxWidth = 0;
        int itemType = 0;
        FrameLayout dummyParent = null;
        View itemView = null;
        for (int i = 0; i < count; i++) {
            int positionType = adapter.getItemViewType(i);
            // Views are reused only between rows of the same view type; a type change passes null,
            // so the adapter builds a fresh view.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }
            if (dummyParent == null) {
                // Created lazily on the first row, so an empty adapter returns 0 without creating
                // any view.
                dummyParent = new FrameLayout(context);
            }
            itemView = adapter.getView(i, itemView, dummyParent);
            itemView.measure(maxWidthMeasureSpec, heightMeasureSpec);
            int itemWidth = itemView.getMeasuredWidth();
            // Stops early at the cap; with a cap of 300, a row 320 wide returns 300 without
            // measuring the rest.
            if (itemWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            }
            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }
        return maxWidth;
    }

    public static boolean hasVisibleIcon(Menu2 menu) {
        int size = menu.items.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            // Hidden items with icons do not count, and an empty menu returns false.
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.PopupMenuPresenter
    public final boolean expandItemActionView(MenuItem2 item) {
        return false;
    }

    @Override // unnamed.PopupMenuPresenter
    public final boolean collapseItemActionView(MenuItem2 item) {
        return false;
    }

    @Override // unnamed.PopupMenuPresenter
    public final void initForMenu(Context context, Menu2 menu) {
    }

    public abstract void setAnchorView(View view);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setMenu(Menu2 menu);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener dismissListener);

    public abstract void setOverlapAnchor(boolean overlapAnchor);

    public abstract void setVerticalOffset(int verticalOffset);

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        OverflowMenuAdapter adapter;
        ListAdapter adapter2 = (ListAdapter) parent.getAdapter();
        // Lists with headers or footers wrap the adapter, so the menu comes from the inner
        // OverflowMenuAdapter, while the item is still read from the outer adapter at the raw
        // position.
        if (adapter2 instanceof HeaderViewListAdapter) {
            adapter = (OverflowMenuAdapter) ((HeaderViewListAdapter) adapter2).getWrappedAdapter();
        } else {
            adapter = (OverflowMenuAdapter) adapter2;
        }
        Menu2 menu = adapter.menu;
        MenuItem item = (MenuItem) adapter2.getItem(position);
        int i = 0;
        // CascadingPopup instances pass flag 4 to performItemAction; every other subclass passes
        // 0.
        if (this instanceof CascadingPopup) {
            i = 4;
        }
        menu.performItemAction(item, this, i);
    }
}
