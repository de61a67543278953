/*
 * Registers itself on a RecyclerView as an item touch listener and feeds every touch event,
 * whether intercepted or not, to a MultiTypeHolder built with the view's context and an
 * ItemGestureListener that wraps this object. Subclasses must implement onItemSwiped and may
 * override onItemLongPress, which does nothing by default.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GestureItemTouchListener implements RecyclerView.OnItemTouchListener {

    public final RecyclerView recyclerView;
    public final MultiTypeHolder gestureDetector;

    public GestureItemTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Registration happens in the constructor, so creating an instance is enough to start
        // receiving the RecyclerView's events.
        recyclerView.addOnItemTouchListener(this);
        gestureDetector = new MultiTypeHolder(recyclerView.getContext(), new ItemGestureListener(this));

    }

    public void onItemLongPress(RecyclerView.ViewHolder vh, int index) {
        // Empty
    }

    public abstract void onItemSwiped(RecyclerView.ViewHolder vh, int index);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (e.getAction() != MotionEvent.ACTION_DOWN) {
            int action = e.getAction();
        }
        gestureDetector.onTouchEvent(e);
        // Returning false never claims the gesture, so the RecyclerView and its children keep
        // handling the events and the helper only observes them.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
