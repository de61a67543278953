/*
 * Saves by drawing the face editor view held in faceView onto the output bitmap; faceView must be
 * set before the write, which clears it afterwards so a view is drawn only once.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.aiface.FaceEditorView;

/** Saves the AI cartoon page's result: what its face editor view (faceView) shows, drawn at the output size. */
public final class FaceTask extends ImageSaver {
    public static final String TAG = Strings.decode("", "");
    public static FaceTask instance;
    public FaceEditorView faceView;

    public FaceTask(Context context, int targetSize) {
        super(context, targetSize);
    }

    @Override
    public String getOutputPath() {
        return TAG;
    }

    @Override
    public int writeBitmap(Bitmap bitmap, int targetSize) {
        // Locking on the class keeps two saves from using the same view at once.
        synchronized (FaceTask.class) {
            if (isTaskCancelled()) {
                // A cancelled save returns 0 without touching or clearing faceView.
                return 0;
            }
            FaceEditorView view = faceView;
            if (view == null) {
                // With no view nothing is drawn and 262 is returned.
                return 262;
            }
            try {
                return view.drawToCanvas(new Canvas(bitmap));
            } finally {
                // Cleared even when drawing throws, so the view is not held after the save.
                faceView = null;
            }
        }
    }
}
