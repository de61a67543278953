package unnamed;

import android.graphics.Bitmap;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.FrameEditorView;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final boolean flag;

    public DelayedTask(Object target, Object payload, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    public DelayedTask(Object target, boolean flag, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                FilterRenderer filterRenderer = (FilterRenderer) target;
                GlUtils.deleteTexture(filterRenderer.textureId);
                filterRenderer.textureId = GlUtils.loadBitmapTexture((Bitmap) payload, flag);
                filterRenderer.computeCoords();
            }
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 1: InMobi SDK)
            /*
            case 1 -> {
                com.inmobi.media.D7.a((com.inmobi.media.D7) target, (com.inmobi.media.F7) payload, flag);
            }
            */
            case 2 -> {
                FrameEditorView.reloadFrame((FrameEditorView) target, flag, (String) payload);
            }
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 3 and 4: InMobi SDK)
            /*
            case 3 -> {
                com.inmobi.media.kc.a((com.inmobi.media.lc) target, (com.inmobi.media.Cc) payload, flag);
            }
            default -> {
                com.inmobi.media.x2.c((String) target, flag, (com.inmobi.media.z5) payload);
            }
            */
        }
    }
}
