package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;

// Taps on the gallery cells as the photo picking screen handles them: kind 0 = a cell of a folder grid
// (selection rules of GalleryMultiSelectGroupView.onItemClick), kind 1 = a picture of the portrait album (picked at once).
public final class ItemClickForwarder implements OnItemClickListener {
    // resumes the screen transition once the previewed picture is drawn again (set as the view's helper)
    public final CallbackDispatcher transitionCallback;
    public final GalleryMultiSelectGroupView gallery;
    public final int kind;

    public ItemClickForwarder(CallbackDispatcher transitionCallback, GalleryMultiSelectGroupView gallery, int kind) {
        this.transitionCallback = transitionCallback;
        this.gallery = gallery;
        this.kind = kind;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (kind == 0) {
            gallery.onItemClick(position, view);
            return;
        }
        GalleryAdapter portrait = gallery.getPortraitAdapter();
        OnSelectedImageChangedListener listener = gallery.getSelectionListener();
        if (portrait == null || listener == null || gallery.getInTransition() || !listener.canSelect()
                || position < 0 || position >= portrait.getItemCount()) {
            return;
        }
        listener.onSingleSelect(portrait.getCurrentList().get(position));
    }
}
