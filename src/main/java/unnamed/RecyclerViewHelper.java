/*
 * Keeps one helper per RecyclerView, stored in the view's tag under R.id.s2, so getOrCreate
 * returns the existing one. The constructor stores itself in that tag and registers a
 * ChildAttachListener bound to it; the two other listener fields are created with the helper.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class RecyclerViewHelper {
    public final RecyclerView recyclerView;
    public final PrimaryViewListener attachListener = new PrimaryViewListener(this);
    public final SecondaryViewListener scrollListener = new SecondaryViewListener(this);
    public OnItemLongClickListener layoutObserver;
    public OnItemClickListener adapterObserver;

    public static RecyclerViewHelper getOrCreate(RecyclerView recyclerView) {
        // A non-helper object under that tag makes this cast throw ClassCastException.
        RecyclerViewHelper instance = (RecyclerViewHelper) recyclerView.getTag(R.id.s2);

        if (instance == null) {
            // The constructor itself writes the tag, so a second call on the same view finds this
            // instance.
            instance = new RecyclerViewHelper(recyclerView);
        }

        return instance;
    }

    public RecyclerViewHelper(RecyclerView recyclerView) {
        ChildAttachListener childAttachListener = new ChildAttachListener(this);
        this.recyclerView = recyclerView;
        recyclerView.setTag(R.id.s2, this);
        recyclerView.addOnChildAttachStateChangeListener(childAttachListener);
    }
}
