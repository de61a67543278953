/*
 * Asks EGL for configs matching a spec, then prefers one whose red and alpha sizes equal colorBits
 * exactly and whose depth is at least depthBits; if none does, it falls back to the first config
 * EGL returned. The view only decides whether ES 2 rendering is asked for.
 */
package unnamed;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/** Picks an RGBA config with the given bits per colour channel and depth size for a GL view. */
public final class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
    private static final int EGL_OPENGL_ES2_BIT = 4;
    public final FaceOverlayController view;
    public final int colorBits;
    public final int depthBits;

    public EglConfigChooser(FaceOverlayController view, int colorBits, int depthBits) {
        this.view = view;
        this.colorBits = colorBits;
        this.depthBits = depthBits;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        // Stencil is requested as 0. The renderable type is 4, the ES 2 bit, only when the view
        // exists and its client version is 2; otherwise it is 1, the ES 1 bit.
        int[] spec = {
                EGL10.EGL_RED_SIZE, colorBits,
                EGL10.EGL_GREEN_SIZE, colorBits,
                EGL10.EGL_BLUE_SIZE, colorBits,
                EGL10.EGL_ALPHA_SIZE, colorBits,
                EGL10.EGL_DEPTH_SIZE, depthBits,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_RENDERABLE_TYPE, view != null && view.eglContextClientVersion == 2 ? EGL_OPENGL_ES2_BIT : 1,
                EGL10.EGL_NONE};
        int[] count = new int[1];
        // The first call passes a null array to learn only how many configs match. A failed call
        // or a count of zero throws IllegalArgumentException.
        if (!egl.eglChooseConfig(display, spec, null, 0, count) || count[0] <= 0) {
            throw new IllegalArgumentException("No EGL config matches");
        }
        EGLConfig[] configs = new EGLConfig[count[0]];
        egl.eglChooseConfig(display, spec, configs, count[0], count);
        int[] value = new int[1];
        for (EGLConfig config : configs) {
            int d = egl.eglGetConfigAttrib(display, config, EGL10.EGL_DEPTH_SIZE, value) ? value[0] : 0;
            int r = egl.eglGetConfigAttrib(display, config, EGL10.EGL_RED_SIZE, value) ? value[0] : 0;
            int a = egl.eglGetConfigAttrib(display, config, EGL10.EGL_ALPHA_SIZE, value) ? value[0] : 0;
            // eglChooseConfig treats sizes as minimums, so the exact match is checked here. A
            // failed attribute read counts as 0; for example, colorBits 8 rejects a config with
            // 10-bit red.
            if (d >= depthBits && r == colorBits && a == colorBits) {
                return config;
            }
        }
        return configs[0];
    }
}
