/*
 * Draws the impression editor view's face bitmaps onto the bitmap given to writeBitmap and returns
 * that draw's result as the write's status. surfaceView must be set before each write, and it is
 * cleared once used, so one setting serves one write.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.ImpressionEditorView;

/** Saves the AI impression page's result: the photo with the faces' new looks of its editor view drawn over it. */
public final class EditorImageSaver extends ImageSaver {
    public static final String TAG = Strings.decode("", "");
    public static EditorImageSaver instance;
    public ImpressionEditorView surfaceView;

    public EditorImageSaver(Context context, int targetSize) {
        super(context, targetSize);
    }

    @Override
    public String getOutputPath() {
        return TAG;
    }

    @Override
    public int writeBitmap(Bitmap bitmap, int targetSize) {
        synchronized (EditorImageSaver.class) {
            if (isTaskCancelled()) {
                return 0;
            }
            ImpressionEditorView view = surfaceView;
            if (view == null) {
                return 262;
            }
            try {
                return view.drawFaceBitmaps(new Canvas(bitmap));
            } finally {
                // This runs even when drawing throws, so a later write with no new view returns
                // 262.
                surfaceView = null;
            }
        }
    }
}
