package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * The texture-overlay stage of the photo filter renderer (PhotoFilterRenderer, filter 3): the pictures the photo's
 * filter lays over it (FilterResource's primary and secondary files). overlays holds their paths, overlayCache
 * their GL textures by position (made on the GL thread when first drawn); off while there is none.
 */
public final class OverlayFilter extends GlFilter implements Listener {
    public SparseArray<Integer> overlayCache;
    public ArrayList<String> overlays;
    public int overlayLocation = -1;

    public OverlayFilter(Context context) {
        super(context, null, null);
        enabled = false;
    }

    @Override
    public void onInit() {
        super.onInit();
        overlayLocation = GLES20.glGetUniformLocation(programId, Strings.decode("", ""));
    }

    @Override
    public void onEvent(FilterProperty property) {
        if (property == null || property.resource == null || overlays == null) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (property.resource.primary != null) paths.add(property.resource.primary);
        if (property.resource.secondary != null) paths.add(property.resource.secondary);
        if (!paths.equals(overlays)) {
            overlays.clear();
            overlays.addAll(paths);
            runOnDraw(this::dropTextures);
        }
        enabled = !overlays.isEmpty();
    }

    private void dropTextures() {
        if (overlayCache == null) return;
        for (int i = 0; i < overlayCache.size(); i++) {
            GlUtils.deleteTexture(overlayCache.valueAt(i));
        }
        overlayCache.clear();
    }

    /** The texture of the overlay at index, loaded from its file the first time. */
    private int textureAt(int index) {
        Integer cached = overlayCache.get(index);
        if (cached != null) return cached;
        Bitmap bitmap = BitmapFactory.decodeFile(overlays.get(index));
        int texture = bitmap != null ? GlUtils.loadTexture(bitmap) : -1;
        overlayCache.put(index, texture);
        return texture;
    }

    @Override
    public void onPreDraw() {
        super.onPreDraw();
        if (overlayLocation < 0 || overlays == null || overlays.isEmpty() || overlayCache == null) {
            return;
        }
        int texture = textureAt(0);
        if (texture > 0) {
            GlUtils.bindTextureUnit(overlayLocation, texture, 1);
        }
    }

    @Override
    public void onDestroy() {
        dropTextures();
    }
}
