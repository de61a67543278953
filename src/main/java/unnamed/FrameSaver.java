package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.FrameEditorView;

/**
 * Saves the frame page's result (mode 32): the photo in the chosen frame, as the page's FrameEditorView composes it
 * ({@link #source}, set when the save starts and cleared once it is done).
 */
public final class FrameSaver extends ImageSaver {
    public static final String TAG = Strings.decode("", "");
    public static FrameSaver instance;
    public FrameEditorView source;

    public FrameSaver(Context context, int targetSize) {
        super(context, targetSize);
    }

    @Override
    public String getOutputPath() {
        return TAG;
    }

    @Override
    public int writeBitmap(Bitmap bitmap, int targetSize) {
        synchronized (FrameSaver.class) {
            if (isTaskCancelled()) {
                return 0;
            }
            FrameEditorView view = source;
            if (view == null || !BitmapUtils.isValid(view.baseBitmap)) {
                return 262;
            }
            return view.drawComposite(new Canvas(bitmap), view.baseBitmap);
        }
    }
}
