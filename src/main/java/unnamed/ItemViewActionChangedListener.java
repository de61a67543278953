package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Told by the editor's item view what the user did with the items on the canvas (tap, select, delete, flip, ...). */
public interface ItemViewActionChangedListener extends ItemViewListener {
    void onSingleTapItem(MotionEvent event, EditItem item);

    void onSelectedItemChanged(View view, EditItem oldItem, EditItem newItem);

    void onItemEditClick(EditItem item);

    void onDeleteAction(EditItem item);

    void onItemRemoved(EditItem item);

    void onFlipItem(EditItem item);

    void onItemDoubleTap(View view, EditItem oldItem, EditItem newItem);

    void onDragTextItemAction(View view);

    void onScaleItemAction(View view);

    void onSingleLongPressItemViewAction(View view);

    void onSingleLongPressedUpAction(View view);

    void onEditFilterAction();
}
