/*
 * Feeds a DragCompareView into the ImageSaver save flow. computeTargetSize takes the output size
 * from the view's image. It reads only the file header when the view has a path, or else the right
 * bitmap's size. It falls back to the ImageSaver default when neither is available or no view is
 * set. writeBitmap draws the view onto the supplied bitmap and returns the int from the view's
 * loadAndDraw. getOutputPath always returns one fixed decoded key.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.net.Uri;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.DragCompareView;

public final class DragCompareImageProvider extends ImageSaver {
    public static final String keyName = StringCipher.decode("", "");
    public static DragCompareImageProvider instance;
    /**
     * When null, sizing falls back to the superclass and writeBitmap returns 263 without drawing.
     */
    public DragCompareView compareView;

    @Override
    public final Point computeTargetSize(int maxSize) {
        Point size;
        if (this.compareView == null) {
            size = super.computeTargetSize(maxSize);
        } else {
            DragCompareView dragView = this.compareView;
            Point imgSize = null;
            if (dragView.imagePath != null) {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                // inJustDecodeBounds makes BitmapFactory fill outWidth and outHeight without
                // allocating pixels, so a large image costs no bitmap memory here.
                opt.inJustDecodeBounds = true;
                Uri imgPath = UriUtils.toUri(dragView.imagePath);
                Intrinsics.checkNotNullExpressionValue(imgPath, "filePathToUri(...)");
                BitmapUtils.decodeBounds(dragView.context, opt, imgPath);
                imgSize = new Point(opt.outWidth, opt.outHeight);
            } else if (BitmapUtils.isUsable(dragView.rightBitmap)) {
                Bitmap bitmap = dragView.rightBitmap;
                Intrinsics.checkNotNull(bitmap);
                int imgWidth = bitmap.getWidth();
                bitmap = dragView.rightBitmap;
                Intrinsics.checkNotNull(bitmap);
                int imgHeight = bitmap.getHeight();
                imgSize = new Point(imgWidth, imgHeight);
            }

            if (imgSize == null) {
                size = super.computeTargetSize(maxSize);
            } else {
                size = imgSize;
            }
        }

        return size;
    }

    @Override
    public final int writeBitmap(Bitmap bitmap, int maxSize) {
        // The lock is the class object, so writes from every instance run one at a time.
        synchronized (DragCompareImageProvider.class) {
            int state = 0;
            // A cancelled task returns 0 before any canvas is made.
            if (isTaskCancelled()) {
                return 0;
            } else {
                Canvas canvas = new Canvas(bitmap);
                DragCompareView view = this.compareView;
                if (view == null) {
                    state = 263;
                } else {
                    state = view.loadAndDraw(canvas);
                }

                return state;
            }
        }
    }

    @Override
    public final String getOutputPath() {
        return keyName;
    }

    public DragCompareImageProvider(Context context, int maxSize) {
        super(context, maxSize);
    }

}
