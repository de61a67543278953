/*
 * Draws the faces from a refine editor view onto the bitmap the base saver supplies and returns
 * the drawing call's code. A cancelled task gives 0, and a missing view gives 262. The view must
 * be set before each write, because every write that reaches the view clears it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Context;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RefineEditorView;

/** Saves the AI face refine page's result: the photo with the refined faces of its editor view drawn over it. */
public final class RefineSaver extends ImageSaver {
    public static final String TAG = Strings.decode("", "");
    public static RefineSaver instance;
    public RefineEditorView editorView;

    public RefineSaver(Context context, int targetSize) {
        super(context, targetSize);
    }

    @Override
    public String getOutputPath() {
        return TAG;
    }

    @Override
    public int writeBitmap(Bitmap bitmap, int targetSize) {
        // The lock is the class, so writes from all instances run one at a time.
        synchronized (RefineSaver.class) {
            // A cancelled task returns 0 before the view is touched, and the view stays set.
            if (isTaskCancelled()) {
                return 0;
            }
            RefineEditorView view = editorView;
            if (view == null) {
                // Returns 262 without drawing when no view was set for this write.
                return 262;
            }
            try {
                return view.drawFaces(new Canvas(bitmap));
            } finally {
                // The view is cleared even if drawFaces throws, so each view serves one write
                // only.
                editorView = null;
            }
        }
    }
}
