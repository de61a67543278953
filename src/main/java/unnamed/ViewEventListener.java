/*
 * Callback for an event on an adapter's item view, with the item's position.
 */
package unnamed;

import android.view.View;

public interface ViewEventListener {
    void onViewEvent(BaseAdapter2 adapter, View view, int position);
}
