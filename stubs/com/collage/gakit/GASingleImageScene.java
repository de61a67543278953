// Stand-in for com.collage.gakit.GASingleImageScene, GAKit's single-image effect scene (native library not available).
package com.collage.gakit;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * Stand-in for GAKit's single-image scene (com.collage.gakit). Without the native engine nothing is drawn;
 * it keeps what it is given (items, params, input) so the callers run.
 */
public class GASingleImageScene extends GAScene {
    public enum GASingleImageSceneRenderMode { Default, Beautify }

    private GASingleImageSceneRenderMode renderMode = GASingleImageSceneRenderMode.Default;
    private final HashMap<Integer, String> items = new HashMap<>();
    private final HashMap<Integer, HashMap<String, Float>> params = new HashMap<>();
    private int nextHandle = 1;
    private Bitmap inputBitmap;
    private Bitmap matting;

    public GASingleImageSceneRenderMode getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(GASingleImageSceneRenderMode mode) {
        this.renderMode = mode;
    }

    public void setBackgroundColor(float r, float g, float b, float a) {
    }

    public void setInputBitmap(Bitmap bitmap) {
        this.inputBitmap = bitmap;
    }

    /** Effects need the native engine. */
    public boolean canLoadEffect() {
        return false;
    }

    public int createItem(String path) {
        int handle = nextHandle++;
        items.put(handle, path);
        return handle;
    }

    public void destroyItem(int handle) {
        items.remove(handle);
        params.remove(handle);
    }

    public void resetAIResource() {
        matting = null;
    }

    public void clearEffects() {
        items.clear();
        params.clear();
    }

    public void setParamf(int handle, String key, float value) {
        HashMap<String, Float> map = params.get(handle);
        if (map == null) {
            map = new HashMap<>();
            params.put(handle, map);
        }
        map.put(key, value);
    }

    /** The engine describes an item's params from its effect file; without it there is no description. */
    public String getParams(int handle, String group) {
        return null;
    }

    public void updateEffectParam(int id, String name, double value) {
        setParamf(id, name, (float) value);
    }

    public void renderHandles(int[] handles, int count) {
    }

    public void setLandmarksNormalize(int slot, float[] landmarks, int size) {
    }

    public void setImageMatting(Bitmap bitmap) {
        this.matting = bitmap;
    }

    /** Draws the scene's result into output; without the engine that is the input photo, scaled to fit. 0: done, 262: no input. */
    public int renderToBitmap(Bitmap output) {
        if (inputBitmap == null || inputBitmap.isRecycled() || output == null) {
            return 262;
        }
        new android.graphics.Canvas(output).drawBitmap(inputBitmap, null,
                new android.graphics.Rect(0, 0, output.getWidth(), output.getHeight()), new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG));
        return 0;
    }
}
