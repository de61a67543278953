package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLContext;

import photoeditor.ai.photo.editor.photoeditorpro.data.filter.reshape.ReshapeTextureView;

/**
 * Saves the photo of the body reshape screen (BodyShapeEditFragment): the picture its GL view (textureView) shows
 * with the body amounts (bodyParams) and the portrait protection (portraitMode, the background and portrait
 * bitmaps) is taken from the view on the main thread and drawn into the output. Result codes as the other savers:
 * 0 written, 262 nothing could be drawn.
 */
public final class BodyRenderSaver extends ImageSaver {
    public static final String TAG = Strings.decode("", "");
    public static BodyRenderSaver instance;

    public EGLContext eglContext;
    public BodyParams bodyParams;
    public ReshapeTextureView textureView;
    public Bitmap backgroundBitmap;
    public Bitmap portraitBitmap;
    /** 1: the portrait is kept as it is (the body is reshaped around it). */
    public int portraitMode;
    /** A save was started and has not ended. */
    public boolean running;

    public BodyRenderSaver(Context context, int targetSize) {
        super(context, targetSize);
    }

    @Override
    public String getOutputPath() {
        return TAG;
    }

    @Override
    public int writeBitmap(Bitmap output, int targetSize) {
        synchronized (BodyRenderSaver.class) {
            try {
                if (isTaskCancelled()) {
                    return 0;
                }
                final ReshapeTextureView view = this.textureView;
                if (view == null) {
                    return 262;
                }
                final Bitmap[] frame = new Bitmap[1];
                final CountDownLatch latch = new CountDownLatch(1);
                final int width = output.getWidth();
                final int height = output.getHeight();
                Runnable capture = () -> {
                    try {
                        if (view.isAvailable()) {
                            if (bodyParams != null) {
                                view.setBodyParams(bodyParams);
                            }
                            frame[0] = view.getBitmap(width, height);
                        }
                    } finally {
                        latch.countDown();
                    }
                };
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    capture.run();
                } else {
                    new Handler(Looper.getMainLooper()).post(capture);
                    latch.await(5, TimeUnit.SECONDS);
                }
                Bitmap shown = frame[0];
                if (shown == null) {
                    return 262;
                }
                new Canvas(output).drawBitmap(shown, null, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
                shown.recycle();
                return 0;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return 262;
            } finally {
                running = false;
                textureView = null;
            }
        }
    }
}
