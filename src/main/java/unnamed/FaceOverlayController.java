/*
 * Drives a GLSurfaceView.Renderer on a daemon thread of its own, drawing into this TextureView's
 * surface. The UI-thread calls and the surface callbacks only set shared fields on the GlThread
 * under its monitor and wake it. Its loop runs queued events first. Otherwise it draws when a
 * surface of positive size exists and a render was asked for or the mode is continuous. The EGL
 * display, context and window surface are built lazily at the first frame. The EGL setters belong
 * before setRenderer, which fills in a default config chooser and starts the thread; release ends
 * the thread after its pending events.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.TextureView;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * A TextureView that renders with OpenGL ES on its own thread, like GLSurfaceView: a renderer, an EGL config
 * chooser and context factory, render-on-request or continuous mode and a queue of events run on the GL thread.
 */
public class FaceOverlayController extends TextureView implements TextureView.SurfaceTextureListener {
    /**
     * In WHEN_DIRTY the thread draws only after requestRender or a size change; in CONTINUOUSLY it
     * draws on every loop pass while a usable surface exists.
     */
    public static final int RENDERMODE_WHEN_DIRTY = 0;
    public static final int RENDERMODE_CONTINUOUSLY = 1;

    /**
     * Zero means eglCreateContext gets no attribute list at all.
     */
    public int eglContextClientVersion;
    /**
     * These three are read on the GL thread when it builds its EGL objects at the first frame, not
     * when they are set.
     */
    public GLSurfaceView.EGLConfigChooser configChooser;
    public GLSurfaceView.EGLContextFactory contextFactory;
    public GLSurfaceView.Renderer renderer;
    /**
     * Null until setRenderer; every forwarding method below does nothing while it is null.
     */
    public GlThread glThread;
    /** More listeners of the texture's surface (the editor's views), told after the GL thread. */
    public final ArrayList<TextureView.SurfaceTextureListener> surfaceTextureListeners = new ArrayList<>();

    public FaceOverlayController(Context context) {
        super(context);
        // The view listens to its own texture so it can pass surface changes to the GL thread and
        // then to surfaceTextureListeners.
        setSurfaceTextureListener(this);
    }

    public FaceOverlayController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setEGLContextClientVersion(int version) {
        this.eglContextClientVersion = version;
    }

    public void setEGLConfigChooser(GLSurfaceView.EGLConfigChooser chooser) {
        this.configChooser = chooser;
    }

    public void setEGLContextFactory(GLSurfaceView.EGLContextFactory factory) {
        this.contextFactory = factory;
    }

    /** Sets the renderer and starts the GL thread; it draws once the texture's surface is there. */
    public void setRenderer(GLSurfaceView.Renderer renderer) {
        // One thread per view: glThread is never cleared, so calling this again after a release
        // also throws.
        if (this.glThread != null) {
            throw new IllegalStateException("setRenderer has already been called for this instance.");
        }
        if (this.configChooser == null) {
            // The default is made only when no chooser was set, so setEGLConfigChooser must come
            // before this call to take effect.
            this.configChooser = new EglConfigChooser(this, 8, 16);
        }
        this.renderer = renderer;
        this.glThread = new GlThread();
        this.glThread.start();
        // A surface that already existed fired onSurfaceTextureAvailable while glThread was still
        // null, so it is handed over here.
        SurfaceTexture texture = getSurfaceTexture();
        if (texture != null && isAvailable()) {
            glThread.onSurface(texture, getWidth(), getHeight());
        }
    }

    public void setRenderMode(int mode) {
        if (glThread != null) glThread.setRenderMode(mode);
    }

    public int getRenderMode() {
        // Before setRenderer this reports continuous, the mode a new GlThread starts in.
        return glThread != null ? glThread.renderMode : RENDERMODE_CONTINUOUSLY;
    }

    public void requestRender() {
        if (glThread != null) glThread.requestRender();
    }

    /** Runs the task on the GL thread. */
    public void queueEvent(Runnable r) {
        if (r == null) throw new IllegalArgumentException("r must not be null");
        // Before setRenderer the task is dropped, not kept for later.
        if (glThread != null) glThread.queue(r);
    }

    public void queueTask(Runnable r) {
        queueEvent(r);
    }

    /** Draws the frame again (the tool screens name requestRender refresh / resumeRendering). */
    public void refresh() {
        requestRender();
    }

    public void resumeRendering() {
        requestRender();
    }

    /**
     * Ends the whole GL thread, unlike GlThread's private releaseSurface, which only drops the
     * window surface.
     */
    public void releaseSurface() {
        releaseGlThread();
    }

    public void release() {
        releaseGlThread();
    }

    /** Stops the GL thread and releases its EGL objects. */
    public void releaseGlThread() {
        if (glThread != null) {
            // Does not wait: the thread runs any queued events, leaves its loop and frees EGL in
            // run's finally.
            glThread.requestExit();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (glThread != null) glThread.onSurface(surface, width, height);
        for (TextureView.SurfaceTextureListener listener : surfaceTextureListeners) {
            listener.onSurfaceTextureAvailable(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (glThread != null) glThread.onSize(width, height);
        for (TextureView.SurfaceTextureListener listener : surfaceTextureListeners) {
            listener.onSurfaceTextureSizeChanged(surface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // A null texture makes the loop destroy the EGL window surface on its next pass.
        if (glThread != null) glThread.onSurface(null, 0, 0);
        for (TextureView.SurfaceTextureListener listener : surfaceTextureListeners) {
            listener.onSurfaceTextureDestroyed(surface);
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        for (TextureView.SurfaceTextureListener listener : surfaceTextureListeners) {
            listener.onSurfaceTextureUpdated(surface);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before super so the thread stops drawing once the view leaves its window.
        releaseGlThread();
        super.onDetachedFromWindow();
    }

    /** The rendering thread: owns the EGL display, context and window surface. */
    public final class GlThread extends Thread {
        /**
         * These fields up to renderMode are shared with the UI thread and written only while
         * holding this thread's monitor.
         */
        private final ArrayList<Runnable> events = new ArrayList<>();
        private SurfaceTexture texture;
        private int width;
        private int height;
        /**
         * Both start true so the very first frame is drawn and calls onSurfaceChanged, even in
         * WHEN_DIRTY mode.
         */
        private boolean sizeChanged = true;
        private boolean renderRequested = true;
        private boolean exit;
        int renderMode = RENDERMODE_CONTINUOUSLY;

        /**
         * The EGL fields are used only on this thread; display and context outlive a lost window
         * surface and are freed only when the thread ends.
         */
        private EGL10 egl;
        private EGLDisplay display;
        private EGLConfig config;
        private EGLContext context;
        private EGLSurface eglSurface;
        /**
         * Whether the renderer got onSurfaceCreated for the current window surface; cleared each
         * time a new window surface is made.
         */
        private boolean created;

        GlThread() {
            setName("GLTextureThread");
            // As a daemon it does not keep the process alive.
            setDaemon(true);
        }

        /**
         * Marks the size changed but asks for no render, so in WHEN_DIRTY mode a later surface
         * draws only if a request is still pending.
         */
        synchronized void onSurface(SurfaceTexture texture, int width, int height) {
            this.texture = texture;
            this.width = width;
            this.height = height;
            this.sizeChanged = true;
            notifyAll();
        }

        /**
         * Unlike onSurface, this also asks for a frame so the new size is drawn at once.
         */
        synchronized void onSize(int width, int height) {
            this.width = width;
            this.height = height;
            this.sizeChanged = true;
            this.renderRequested = true;
            notifyAll();
        }

        synchronized void setRenderMode(int mode) {
            this.renderMode = mode;
            notifyAll();
        }

        synchronized void requestRender() {
            this.renderRequested = true;
            notifyAll();
        }

        synchronized void queue(Runnable r) {
            events.add(r);
            notifyAll();
        }

        synchronized void requestExit() {
            exit = true;
            notifyAll();
        }

        @Override
        public void run() {
            try {
                // An interrupt while waiting ends the thread quietly; the finally frees EGL on
                // every exit, including one from a renderer exception.
                loop();
            } catch (InterruptedException ignored) {
            } finally {
                releaseEgl();
            }
        }

        private void loop() throws InterruptedException {
            while (true) {
                Runnable event = null;
                boolean draw = false;
                boolean changed = false;
                int w;
                int h;
                SurfaceTexture target;
                // State is copied under the lock and the work is done outside it, so UI-thread
                // calls never block on a frame being drawn.
                synchronized (this) {
                    while (true) {
                        if (exit && events.isEmpty()) return; // tasks queued before the exit (a release) still run
                        if (!events.isEmpty()) {
                            // Events run first-in first-out, one per pass and ahead of any frame,
                            // so a steady flow of events holds back drawing.
                            event = events.remove(0);
                            break;
                        }
                        if (texture == null && eglSurface != null) {
                            releaseSurface();
                        }
                        // For example, WHEN_DIRTY with no pending request and no event falls
                        // through to wait() until a notifyAll.
                        if (texture != null && width > 0 && height > 0
                                && (renderRequested || renderMode == RENDERMODE_CONTINUOUSLY)) {
                            draw = true;
                            renderRequested = false;
                            changed = sizeChanged;
                            sizeChanged = false;
                            break;
                        }
                        wait();
                    }
                    // Copies taken under the lock give the renderer one consistent size even if
                    // onSize runs during the frame.
                    w = width;
                    h = height;
                    target = texture;
                }
                if (event != null) {
                    // The event runs with whatever EGL context is current: none before the first
                    // successful frame or after the window surface was dropped.
                    event.run();
                    continue;
                }
                // If EGL setup fails the frame is skipped; the request flag was already cleared,
                // so WHEN_DIRTY mode waits for the next request.
                if (draw && renderer != null && makeCurrent(target)) {
                    GL10 gl = (GL10) context.getGL();
                    // After a new window surface the renderer gets onSurfaceCreated again, and
                    // onSurfaceChanged is forced for it.
                    if (!created) {
                        created = true;
                        renderer.onSurfaceCreated(gl, config);
                        changed = true;
                    }
                    if (changed) {
                        renderer.onSurfaceChanged(gl, w, h);
                    }
                    renderer.onDrawFrame(gl);
                    egl.eglSwapBuffers(display, eglSurface);
                }
            }
        }

        private boolean makeCurrent(SurfaceTexture target) {
            // Display, config and context are built once per thread, on the first frame.
            if (egl == null) {
                egl = (EGL10) EGLContext.getEGL();
                display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
                // The array receives the EGL major and minor version.
                if (display == EGL10.EGL_NO_DISPLAY || !egl.eglInitialize(display, new int[2])) {
                    return false;
                }
                config = configChooser.chooseConfig(egl, display);
                if (contextFactory != null) {
                    context = contextFactory.createContext(egl, display, config);
                } else {
                    // This attribute list is passed only when eglContextClientVersion is nonzero.
                    int[] attribs = {0x3098, eglContextClientVersion, EGL10.EGL_NONE};
                    context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT,
                            eglContextClientVersion != 0 ? attribs : null);
                }
                if (context == null || context == EGL10.EGL_NO_CONTEXT) {
                    context = null;
                    return false;
                }
            }
            // One window surface per SurfaceTexture; it is rebuilt on the next frame after
            // releaseSurface.
            if (eglSurface == null) {
                eglSurface = egl.eglCreateWindowSurface(display, config, target, null);
                if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
                    eglSurface = null;
                    return false;
                }
                created = false;
            }
            return egl.eglMakeCurrent(display, eglSurface, eglSurface, context);
        }

        private void releaseSurface() {
            if (egl != null && eglSurface != null) {
                // The surface is unbound from the context before it is destroyed.
                egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
                egl.eglDestroySurface(display, eglSurface);
            }
            eglSurface = null;
        }

        private void releaseEgl() {
            releaseSurface();
            if (egl != null && context != null) {
                // A context made by contextFactory is given back to it, the same way it was
                // created.
                if (contextFactory != null) {
                    contextFactory.destroyContext(egl, display, context);
                } else {
                    egl.eglDestroyContext(display, context);
                }
            }
            if (egl != null && display != null) {
                egl.eglTerminate(display);
            }
            context = null;
            egl = null;
        }
    }
}
