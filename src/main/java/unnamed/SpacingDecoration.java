package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final int startSpacing;
    public final int endSpacing;

    public boolean rtl = false;

    public SpacingDecoration(int startSpacing, int endSpacing) {
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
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
                rect.left = this.startSpacing;
            } else {
                rect.right = this.startSpacing;
            }
        } else if (this.rtl) {
            rect.left = this.endSpacing;
        } else {
            rect.right = this.endSpacing;
        }
    }
}
