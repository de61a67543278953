/*
 * Runs as each item view attaches to the RecyclerView and hands it the helper's listeners. The
 * helper's fields are read at that moment, on every attach, so recycled views get them again.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Hooks the click listeners of {@link RecyclerViewHelper} onto each item view as it is attached. */
public final class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final RecyclerViewHelper helper;

    public ChildAttachListener(RecyclerViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onChildViewAttachedToWindow(View view) {
        RecyclerViewHelper helper = this.helper;
        // Clicks are wired only when adapterObserver is set, long clicks only when layoutObserver
        // is set; otherwise the view keeps the listener it had.
        if (helper.adapterObserver != null) {
            view.setOnClickListener(helper.attachListener);
        }
        if (helper.layoutObserver != null) {
            view.setOnLongClickListener(helper.scrollListener);
        }
    }

    @Override
    public final void onChildViewDetachedFromWindow(View view) {
    }
}
