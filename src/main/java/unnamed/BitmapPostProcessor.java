package unnamed;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

/**
 * An optional last step for a bitmap an editor view draws (the cutout editor's filtered result): a screen may set
 * {@link #step}; with none set the bitmap stays as it is.
 */
public final class BitmapPostProcessor {
    public Function1<Bitmap, Bitmap> step;

    public boolean isEnabled() {
        return step != null;
    }

    public Bitmap apply(Bitmap bitmap) {
        Function1<Bitmap, Bitmap> step = this.step;
        return step != null ? step.invoke(bitmap) : bitmap;
    }
}
