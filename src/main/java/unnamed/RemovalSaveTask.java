/*
 * Saves the removal result through ImageSaver in two steps. First, computeTargetSize sizes the
 * output to the original picture. Then writeBitmap scales the newest history picture, or the
 * original, into that output. Both steps read editorView, which callers set through the shared
 * instance; RemovalEditPresenter clears it after a successful save. writeBitmap returns 0 when
 * written or cancelled and 263 when there is nothing to draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.RemovalEditorView;

/**
 * Saves the object removal screen's result (RemovalEditorFragment): the newest picture of the removal editor's
 * history (the original picture while nothing was removed), at the original picture's size.
 */
public final class RemovalSaveTask extends ImageSaver {
    public static final String TAG = Strings.decode("", "");
    public static RemovalSaveTask instance;
    public RemovalEditorView editorView;

    public RemovalSaveTask(Context context, int size) {
        super(context, size);
    }

    @Override
    public String getOutputPath() {
        return TAG;
    }

    @Override
    public Point computeTargetSize(int size) {
        // Read once, because another thread may clear the field while the size is being worked
        // out.
        RemovalEditorView view = editorView;
        if (view != null && BitmapUtils.isValid(view.orgBitmap)) {
            return new Point(view.orgBitmap.getWidth(), view.orgBitmap.getHeight());
        }
        // Without an editor view or a valid original, the base class works out the size from size.
        return super.computeTargetSize(size);
    }

    @Override
    public int writeBitmap(Bitmap bitmap, int size) {
        // The lock is on the class, so writes by any RemovalSaveTask never overlap.
        synchronized (RemovalSaveTask.class) {
            // A cancelled task reports 0, the same code as a finished write.
            if (isTaskCancelled()) {
                return 0;
            }
            RemovalEditorView view = editorView;
            if (view == null) {
                return 263;
            }
            Bitmap result = BitmapUtils.isValid(view.historyBitmap) ? view.historyBitmap : view.orgBitmap;
            if (!BitmapUtils.isValid(result)) {
                return 263;
            }
            Canvas canvas = new Canvas(bitmap);
            // The picture is stretched to fill the whole output, so a history picture of another
            // shape loses its aspect ratio rather than leaving borders.
            canvas.drawBitmap(result, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            return 0;
        }
    }
}
