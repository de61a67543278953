package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int startSpacing;
    public final int endSpacing;

    public boolean rtl = false;
    /** The gap after the last item (the 2-argument form uses startSpacing, as before the first item). */
    public final int lastSpacing;

    public SpacingDecoration(int startSpacing, int endSpacing) {
        this(startSpacing, startSpacing, endSpacing);
    }

    /**
     * A horizontal list: {@code first} before the first item, {@code last} after the last one and {@code between}
     * between items (GalleryFragment's thumbnails, BlurEditFragment's filter row).
     */
    public SpacingDecoration(int first, int last, int between) {
        this.startSpacing = first;
        this.endSpacing = between;
        this.lastSpacing = last;
        AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
        this.rtl = ContextHolder.get().getResources().getConfiguration().getLayoutDirection() == 1;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int adapterPosition = recyclerView.getChildAdapterPosition(view);
        int itemCount = recyclerView.getAdapter().getItemCount();
        if (adapterPosition == 0) {
            if (this.rtl) {
                rect.right = this.startSpacing;
                rect.left = this.endSpacing;
                return;
            } else {
                rect.left = this.startSpacing;
                rect.right = this.endSpacing;
                return;
            }
        } else if (adapterPosition == itemCount - 1) {
            if (this.rtl) {
                rect.left = this.lastSpacing;
            } else {
                rect.right = this.lastSpacing;
            }
        } else if (this.rtl) {
            rect.left = this.endSpacing;
        } else {
            rect.right = this.endSpacing;
        }
    }
}
