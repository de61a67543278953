package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;

/**
 * The GPU image of a GPUImageView (as GPUImage's GPUImage): the renderer that draws the picture through the filter,
 * the view it draws in, the filter and the picture.
 */
public final class ImageProcessor {
    public final Renderer renderer;
    public FaceOverlayController renderView;
    public FilterGroup2 filter;
    public Bitmap bitmap;
    public Bitmap currentImage;

    public ImageProcessor(android.content.Context context) {
        this.filter = new FilterGroup2();
        this.renderer = new Renderer(this.filter);
    }

    /** GPUImage's renderer with the calls the app's views make on it. */
    public static final class Renderer extends GPUImageRenderer {
        public int backgroundColor;

        public Renderer(GPUImageFilter filter) {
            super(filter);
        }

        @Override
        public void runOnDraw(Runnable runnable) {
            super.runOnDraw(runnable);
        }

        /** Draws the picture turned by rotation degrees (in quarter turns) and mirrored. */
        public void setTransform(float rotation, boolean flipHorizontal, boolean flipVertical) {
            int quarters = ((Math.round(rotation / 90.0f) % 4) + 4) % 4;
            setRotation(Rotation.fromInt(quarters * 90), flipHorizontal, flipVertical);
        }

        public void setBackgroundColor(int color) {
            this.backgroundColor = color;
            setBackgroundColor(Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f);
        }

        /** Drops the picture's texture. */
        public void clear() {
            deleteImage();
        }
    }
}
