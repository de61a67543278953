package unnamed;

import android.opengl.GLSurfaceView;

/** Creates and destroys the EGL context of a GL view. */
public interface GlContextFactory extends GLSurfaceView.EGLContextFactory {
}
