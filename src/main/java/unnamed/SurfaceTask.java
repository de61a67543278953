package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.garnobex.effectsdk.Effect;

import kotlin.jvm.functions.Function1;

/**
 * Runs on the GL thread of an editor surface (queued by a saver, kind 3: BlurProcessor): renders the photo
 * {@code input} into {@code output} with the effect item the surface's renderer shows (EffectFilter), or copies it
 * as it is when the surface shows none, then hands {@code output} to the callback.
 */
public final class SurfaceTask implements Runnable {
    public final FaceOverlayController view;
    public final Bitmap input;
    public final Bitmap output;
    public final Function1 callback;
    public final int kind;

    public SurfaceTask(FaceOverlayController view, Bitmap input, Bitmap output, Function1 callback, int kind) {
        this.view = view;
        this.input = input;
        this.output = output;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        FilterRenderer renderer = view instanceof ImageGLView ? ((ImageGLView) view).renderer : null;
        BaseRenderer manager = renderer != null ? renderer.filterManager : null;
        BeautyEffectRenderer effect = manager instanceof EffectFilter ? ((EffectFilter) manager).effectHandle : null;
        if (effect != null && effect.itemHandle > 0 && !manager.bypassed) {
            Effect.EffectRenderBitmap(input, output, new int[]{effect.itemHandle});
        } else {
            new Canvas(output).drawBitmap(input, null, new Rect(0, 0, output.getWidth(), output.getHeight()), null);
        }
        callback.invoke(output);
    }
}
