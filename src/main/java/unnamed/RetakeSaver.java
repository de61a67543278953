/*
 * Writes the AI retake result by drawing the faces of a RetakeEditorView onto the output bitmap
 * that ImageSaver supplies. target must be set before writeBitmap runs; it is used once and then
 * cleared.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RetakeEditorView;

/** Saves the AI retake page's result: the photo with the retaken faces of its editor view drawn over it. */
public final class RetakeSaver extends ImageSaver {
    public static final String TAG = Strings.decode("", "");
    public static RetakeSaver instance;
    public RetakeEditorView target;

    public RetakeSaver(Context context, int targetSize) {
        super(context, targetSize);
    }

    @Override
    public String getOutputPath() {
        return TAG;
    }

    @Override
    public int writeBitmap(Bitmap bitmap, int targetSize) {
        // Locking on the class serializes writeBitmap across all instances, since the view is
        // handed over through a field.
        synchronized (RetakeSaver.class) {
            if (isTaskCancelled()) {
                return 0;
            }
            RetakeEditorView view = target;
            if (view == null) {
                // A cancelled task returns 0 and a missing view returns 262. Otherwise the result
                // is whatever drawFaces returns.
                return 262;
            }
            try {
                return view.drawFaces(new Canvas(bitmap));
            } finally {
                // target is cleared even if drawFaces throws, so each save needs a new target
                // assigned.
                target = null;
            }
        }
    }
}
