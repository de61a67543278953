// Stand-in for com.collage.gakit.GAKit, the maker's native GL effect engine (no registry serves it): without its native library init fails and callers fall back.
package com.collage.gakit;

import android.graphics.Bitmap;
import android.view.Surface;

/**
 * Stand-in for the maker's GAKit engine (com.collage.gakit, a native GL effect engine that no registry serves).
 * Its native library is not here, so the engine never gets a GL environment: init fails and the callers'
 * own fallback runs.
 */
public class GAKit {
    public enum GALocalizeProjection { AIFoto }

    /** Callbacks the engine gives its host. */
    public interface GAKitListener {
        void onSceneStatus(int eventType, boolean loadResult);

        Bitmap onRequireInputBitmapMask(GAScene scene);
    }

    private static GALocalizeProjection localizeProjection;
    private GAKitListener listener;
    private boolean glValid;

    public static void setLocalizeProjection(GALocalizeProjection projection) {
        localizeProjection = projection;
    }

    /** Slider settings packed in an effect file; the engine reads them natively, so none here. */
    public static GAEffectSliderConfig[] getEffectSliderConfigs(String path) {
        return null;
    }

    public void setListener(GAKitListener listener) {
        this.listener = listener;
    }

    /** Sets up the engine on a surface; without the native engine there is no GL environment. */
    public boolean init(Surface surface, int width, int height) {
        glValid = false;
        return false;
    }

    /** Sets up the engine on the current GL context; without the native engine this fails. */
    public boolean initTrivial(int width, int height) {
        glValid = false;
        return false;
    }

    /** The surface the engine draws on changed size (no native engine: nothing is drawn). */
    public void updateCanvasSize(int width, int height) {
    }

    public boolean isGLEnvironmentValid() {
        return glValid;
    }

    public GASingleImageScene createSingleImageScene() {
        return new GASingleImageScene();
    }

    public GATrivialScene createTrivialScene() {
        return new GATrivialScene();
    }

    public void release() {
        glValid = false;
        listener = null;
    }
}
