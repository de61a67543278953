package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garnobex.effectsdk.Effect;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Saves the photo of the retouch screen (RetouchPageFragment, EditorSaveFragment): the page's photo {@code bitmap}
 * is drawn with the faces' values {@code params} through the effect of the page's GL view ({@code surfaceView}, its
 * {@link FaceEffect}) on the view's GL thread: the retouch item, or the reshape item when {@code isRetouch} is off.
 * Result codes as the other savers: 0 written, 262 nothing could be drawn.
 */
public final class RetouchSaveTask extends ImageSaver {
    public static final String TAG = "RetouchSaveTask";
    public static RetouchSaveTask instance;
    public FaceParamsView surfaceView;
    public List params;
    public Bitmap bitmap;
    public boolean isRetouch;

    public RetouchSaveTask(Context context, int targetSize) {
        super(context, targetSize);
    }

    @Override
    public String getOutputPath() {
        return TAG;
    }

    @Override
    public int writeBitmap(Bitmap output, int targetSize) {
        synchronized (RetouchSaveTask.class) {
            if (isTaskCancelled()) {
                return 0;
            }
            FaceParamsView view = this.surfaceView;
            Bitmap source = this.bitmap;
            if (view == null || !BitmapUtils.isValid(source)) {
                return 262;
            }
            Bitmap input = Bitmap.createScaledBitmap(source, output.getWidth(), output.getHeight(), true);
            AtomicInteger result = new AtomicInteger(262);
            CountDownLatch latch = new CountDownLatch(1);
            View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    latch.countDown();
                }
            };
            try {
                view.addOnAttachStateChangeListener(detachListener);
                if (!view.isAttachedToWindow()) {
                    latch.countDown();
                }
                view.queueEvent(() -> {
                    try {
                        result.set(render(view, input, output));
                    } catch (Throwable e) {
                        result.set(262);
                    } finally {
                        latch.countDown();
                    }
                });
                view.requestRender();
                latch.await();
            } catch (Exception e) {
                result.set(262);
            } finally {
                view.removeOnAttachStateChangeListener(detachListener);
                this.surfaceView = null;
            }
            return result.get();
        }
    }

    /** On the GL thread: draws {@code input} into {@code output} through the view's face effect. */
    private int render(FaceParamsView view, Bitmap input, Bitmap output) {
        FilterRenderer renderer = view.getGLRenderer();
        if (renderer == null || !(renderer.filterManager instanceof FaceEffect)) {
            return 262;
        }
        BeautyEffectFilter effect = ((FaceEffect) renderer.filterManager).getEffect();
        if (effect == null) {
            return 262;
        }
        if (params != null) {
            effect.setFaces(params);
        }
        int item = isRetouch ? effect.retouchItem : effect.reshapeItem;
        if (item <= 0) {
            new Canvas(output).drawBitmap(input, 0, 0, null);
            return 0;
        }
        Effect.EffectRenderBitmap(input, output, new int[]{item});
        return 0;
    }
}
