package unnamed;

import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.ImpressionEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RefineEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RetakeEditorView;

/**
 * The shrinker's merged click listeners of the tool pages; {@code kind} picks the one: kind 16,
 * FaceRefineFragment's face button (R.id.f9, shown when the photo has several faces): back to choosing a face
 * (RefineEditorView.startFaceSelection hides the button and the style panel); kinds 18 and 19, ImpressionFragment's
 * face button (back to choosing among the faces) and its tick (R.id.sp: save); kind 17, RetakeFragment's face button,
 * the same as 18; kind 12, FilterEditFragment's original button: no filter. Kind 8 (AiCartoonFragment's loading
 * picture R.id.st) has no case: nothing on the page tells what a tap does.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 12) {
            // FilterEditFragment's original button (R.id.gj, selected while no filter is chosen): the photo goes back to
            // no filter, chosen as a tap on the list chooses a filter (onFilterClicked) but with the page's default item
            FilterEditFragment page = (FilterEditFragment) target;
            FilterAdapter adapter = page.filterAdapter;
            if (adapter == null || FilterScreenFieldsKt.getOriginalSelected(adapter)) {
                return;
            }
            FilterScreenFieldsKt.setOriginalSelected(adapter, true);
            view.setSelected(true);
            adapter.setSelection(-1);
            adapter.notifyDataSetChanged();
            page.applyFilterItem(page.defaultFilterItem);
            return;
        }
        if (kind == 16) {
            RefineEditorView editorView = ((FaceRefineFragment) target).refineView;
            if (editorView != null) {
                editorView.startFaceSelection();
            }
            return;
        }
        if (kind == 17) {
            // RetakeFragment's face button (R.id.f9, shown when the photo has several faces): back to choosing a face
            RetakeEditorView editorView = ((RetakeFragment) target).retakeView;
            if (editorView != null && editorView.getFaceCount() > 1) {
                editorView.setFaceList(new java.util.ArrayList<>(editorView.faces));
            }
            return;
        }
        if (kind == 18) {
            ImpressionEditorView editorView = ((ImpressionFragment) target).editorView;
            if (editorView != null && editorView.getFaceCount() > 1) {
                editorView.setFaceList(new java.util.ArrayList<>(editorView.faces));
            }
            return;
        }
        if (kind == 19) {
            ((ImpressionFragment) target).initData();
            return;
        }
        throw new UnsupportedOperationException(String.valueOf(kind));
    }
}
