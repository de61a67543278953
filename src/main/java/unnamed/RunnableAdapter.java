package unnamed;

import android.graphics.Bitmap;

/** Work queued on a FilterRenderer's GL thread; the kind says which. */
public final class RunnableAdapter implements Runnable {
    public final FilterRenderer renderer;
    public final Bitmap bitmap;
    public final boolean recycle;
    public final int kind;

    public RunnableAdapter(FilterRenderer renderer, Bitmap bitmap, boolean recycle, int kind) {
        this.renderer = renderer;
        this.bitmap = bitmap;
        this.recycle = recycle;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            // A new photo: upload it as the texture and size the passes to it.
            FilterRenderer r = renderer;
            r.releaseTexture();
            r.textureId = GlUtils.loadBitmapTexture(bitmap, recycle);
            BaseRenderer fm = r.filterManager;
            fm.imageWidth = r.imageWidth;
            fm.imageHeight = r.imageHeight;
            if (fm.viewWidth != 0 && fm.viewHeight != 0) {
                fm.onViewSizeChanged();
            }
            r.computeCoords();
        } else {
            throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
