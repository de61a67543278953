/*
 * View that shows a bitmap through an ImageProcessor's renderer with a chosen filter, and can lock
 * its size to an aspect ratio. Every setter reaches through gpuImage, so that field must be
 * assigned before use. Image and filter changes are pushed to the renderer, and then a redraw is
 * requested.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;

public final class GPUImageView extends FaceOverlayController {
    public ImageProcessor gpuImage;
    public FilterGroup2 filter;
    public float ratio;

    /** Its GPU image, renderer and GL setup are given by the page that makes it (WrinkleEditFragment). */
    public GPUImageView(Context context) {
        super(context);
    }

    public void setImage(Bitmap bitmap) {
        // The bitmap is stored even when null, but only a non-null one is uploaded, so passing
        // null leaves the last texture in the renderer.
        this.gpuImage.bitmap = bitmap;
        ImageProcessor.Renderer pipeline = this.gpuImage.renderer;
        if (bitmap != null) {
            // GPUImage's renderer loads the picture as a texture on the GL thread
            pipeline.setImageBitmap(bitmap, false);
        }
        FaceOverlayController faceOverlayController = this.gpuImage.renderView;
        if (faceOverlayController != null) {
            faceOverlayController.requestRender();
        }
        this.gpuImage.bitmap = bitmap;
    }

    public void setImage(File file) {
        // decoded off the main thread, then shown
        ExecutorHolder.EXECUTOR.execute(() -> {
            // A file that fails to decode gives null and is dropped without any callback.
            Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                // post moves the upload back to the UI thread before setImage touches the
                // renderer.
                post(() -> setImage(bitmap));
            }
        });
    }

    public FilterGroup2 getFilter() {
        return this.filter;
    }

    public ImageProcessor getGPUImage() {
        return this.gpuImage;
    }

    public Bitmap getImage() {
        return this.gpuImage.bitmap;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of 0 means the size is unconstrained, so measuring is left to the parent class.
        if (this.ratio == 0.0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        float f = measuredWidth;
        float f2 = this.ratio;
        float f3 = measuredHeight;
        // ratio is width over height, and the largest box of that shape that fits the given space
        // is chosen. For example, 1080 by 1920 at 0.75 gives 1080 / 0.75 = 1440 < 1920, so the
        // result is 1080 by 1440.
        if (f / f2 < f3) {
            measuredHeight = Math.round(f / f2);
        } else {
            measuredWidth = Math.round(f3 * f2);
        }
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY));
    }

    @Override
    public void setBackgroundColor(int color) {
        this.gpuImage.renderer.setBackgroundColor(color);
        requestRender();
    }

    public void setFilter(FilterGroup2 filter) {
        this.filter = filter;
        ImageProcessor gpuImage = this.gpuImage;
        gpuImage.filter = filter;
        ImageProcessor.Renderer pipeline = gpuImage.renderer;
        // GPUImage's renderer swaps the filter on the GL thread (the old one is destroyed)
        pipeline.setFilter(filter);
        requestRender();
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
        ImageProcessor gpuImage = this.gpuImage;
        // The old image is dropped from the renderer and cleared, so a new image must be set after
        // a ratio change.
        gpuImage.renderer.deleteImage();
        gpuImage.bitmap = null;
    }
}
