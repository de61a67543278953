package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The gestures of a list with a GestureItemTouchListener: a long press on a row, and a sideways fling over a row
 * (a swipe), are told to the listener with the row's holder and position.
 */
public final class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureItemTouchListener owner;

    public ItemGestureListener(GestureItemTouchListener owner) {
        this.owner = owner;
    }

    RecyclerView.ViewHolder holderAt(MotionEvent e) {
        if (e == null) {
            return null;
        }
        RecyclerView list = owner.recyclerView;
        View child = list.findChildViewUnder(e.getX(), e.getY());
        return child == null ? null : list.getChildViewHolder(child);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        RecyclerView.ViewHolder holder = holderAt(e);
        if (holder != null) {
            owner.onItemLongPress(holder, holder.getAdapterPosition());
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (Math.abs(velocityX) <= Math.abs(velocityY)) {
            return false;
        }
        RecyclerView.ViewHolder holder = holderAt(e1);
        if (holder == null) {
            return false;
        }
        owner.onItemSwiped(holder, holder.getAdapterPosition());
        return true;
    }
}
