/*
 * Draws one bitmap through a BaseRenderer filter pipeline on a GLSurfaceView, fitting its aspect
 * ratio to the surface. Calls from other threads, such as loadBitmap and setTransform, put
 * Runnables in pendingTasks, and onDrawFrame runs them on the GL thread before it draws.
 * onSurfaceCreated gives filterManager fresh buffers and filters, and onSurfaceChanged passes it
 * the sizes and rebuilds the vertex quad. onDrawFrame uploads the texture when none exists, draws
 * it, and calls callback.onComplete after the first frame that draws.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.nio.FloatBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FilterRenderer implements GLSurfaceView.Renderer {
    /**
     * Clip-space corners of the full-surface quad as x,y pairs: bottom-left, bottom-right,
     * top-left, top-right.
     */
    public static final float[] QUAD_VERTICES = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f
    };
    public final BaseRenderer filterManager;
    public final Context context;
    public final FloatBuffer vertexBuffer;
    public final FloatBuffer textureBuffer;
    public Bitmap bitmap;
    public Callback2 callback;
    /**
     * Set once callback.onComplete has fired, so later frames do not fire it again while it stays
     * true.
     */
    public boolean notified = false;
    /**
     * Holds QUAD_VERTICES until computeCoords replaces it with a scaled copy.
     */
    public float[] textureCoords = QUAD_VERTICES;
    /**
     * Runnables from any thread, guarded by locking the list itself and drained on the GL thread
     * in onDrawFrame.
     */
    public final LinkedList pendingTasks = new LinkedList();
    /**
     * Zero means no texture, and onDrawFrame then uploads bitmap again.
     */
    public int textureId = 0;
    public int surfaceWidth = 0;
    public int surfaceHeight = 0;
    public int imageWidth = 0;
    public int imageHeight = 0;
    public float scaleY = 1.0f;
    public float scaleX = 1.0f;

    public FilterRenderer(BaseRenderer renderer, Context ctx) {
        this.filterManager = renderer;
        this.context = ctx;
        this.vertexBuffer = GlUtils.createFloatBuffer(AnimatorFactory.vertexCoords);
        this.textureBuffer = GlUtils.createFloatBuffer(AnimatorFactory.textureCoords);
    }

    // Rebuilds the vertex buffer once both the surface and the image sizes are known.
    public void computeCoords() {
        // Does nothing until all four sizes are nonzero, which also keeps the divisions below from
        // dividing by zero.
        if (surfaceWidth != 0 && surfaceHeight != 0 && imageWidth != 0 && imageHeight != 0) {
            float scaledWidth = surfaceWidth;
            int scaleBy = imageWidth;
            float scaledHeight = surfaceHeight;
            int scaleBy1 = imageHeight;

            float scaleByWidth = scaledWidth / scaleBy;
            float scaleByHeight = scaledHeight / scaleBy1;
            // Worked example: surface 1000x500 and image 500x500 give 2 and 1, so scale is 2,
            // scaleY is 2 and scaleX is 1.
            float scale = Math.max(scaleByWidth, scaleByHeight);

            scaleY = (scaleBy1 * scale) / surfaceHeight;
            scaleX = (scaleBy * scale) / surfaceWidth;

            // The x values are divided by scaleY and the y values by scaleX, so in the example x
            // becomes ±0.5 and y stays ±1, a quad 500 by 500 pixels.
            textureCoords = new float[]{
                QUAD_VERTICES[0] / scaleY,
                QUAD_VERTICES[1] / scaleX,
                QUAD_VERTICES[2] / scaleY,
                QUAD_VERTICES[3] / scaleX,
                QUAD_VERTICES[4] / scaleY,
                QUAD_VERTICES[5] / scaleX,
                QUAD_VERTICES[6] / scaleY,
                QUAD_VERTICES[7] / scaleX
            };

            vertexBuffer.clear();
            // position(0) rewinds the buffer so the next draw reads the new vertices from the
            // start.
            vertexBuffer.put(textureCoords).position(0);
        }
    }

    /**
     * Null or recycled bitmaps are ignored and the current image is kept. The sizes are stored at
     * once on the caller's thread, but the GL work waits in the queue for the next frame.
     */
    public final void loadBitmap(Bitmap bmp, boolean iotaLit) {
        if (bmp == null || bmp.isRecycled()) {
            return;
        }

        this.imageWidth = bmp.getWidth();
        this.imageHeight = bmp.getHeight();
        this.bitmap = bmp;

        RunnableAdapter task = new RunnableAdapter(this, bmp, iotaLit, 0);
        queueEvent(task);
    }

    /** Draws the photo turned by {@code rotation} degrees (quarter turns) and mirrored, as the photo on the canvas is. */
    public final void setTransform(float rotation, boolean flipHorizontal, boolean flipVertical) {
        // The rotation is rounded to whole quarter turns: 100 degrees gives 1 and 135 gives 2.
        // Only the buffer write is queued, so it cannot overlap a draw that reads textureBuffer.
        final float[] coords = AnimatorFactory.getTextureCoords(Math.round(rotation / 90.0f), flipHorizontal, flipVertical);
        queueEvent(() -> {
            textureBuffer.clear();
            textureBuffer.put(coords).position(0);
        });
    }

    public final void releaseTexture() {
        GlUtils.deleteTexture(textureId);
        // Resetting to 0 makes the next onDrawFrame upload bitmap again.
        this.textureId = 0;
    }

    public final void queueEvent(Runnable runnable) {
        synchronized (pendingTasks) {
            pendingTasks.add(runnable);
        }
    }

    @Override
    public final void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        synchronized (pendingTasks) {
            // Runs every queued task while holding the lock, so tasks added by other threads
            // during this loop wait until it ends.
            while (!pendingTasks.isEmpty()) {
                ((Runnable) pendingTasks.poll()).run();
            }
        }

        if (textureId == 0) {
            textureId = GlUtils.loadTexture(bitmap);
        }

        // If the upload gave 0, nothing is drawn this frame and the upload is tried again on the
        // next one.
        if (textureId != 0) {
            filterManager.draw(textureId, vertexBuffer, textureBuffer);
            if (callback != null && !notified) {
                notified = true;
                callback.onComplete();
            }
        }
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int w, int h) {
        boolean sizeChanged = false;
        // When the same size is reported again, computeCoords is skipped.
        if (surfaceWidth != w || surfaceHeight != h) {
            surfaceWidth = w;
            surfaceHeight = h;
            sizeChanged = true;
        }

        GLES20.glViewport(0, 0, w, h);
        BaseRenderer fm = filterManager;

        // Existing filters are reused, and initFilters runs only when the list is empty.
        if (fm.filters.size() == 0) {
            fm.initFilters();
        }
        fm.setSurfaceSize(w, h);

        // The image size reaches the filter manager only after a bitmap is loaded, and
        // onViewSizeChanged runs only when the manager also has a view size.
        if (imageWidth != 0 && imageHeight != 0) {
            fm.imageWidth = imageWidth;
            fm.imageHeight = imageHeight;

            if (fm.viewWidth != 0 && fm.viewHeight != 0) {
                fm.onViewSizeChanged();
            }
        }

        if (sizeChanged) {
            computeCoords();
        }
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);

        BaseRenderer fm = filterManager;
        fm.context = context;

        if (fm.vertexBuffer != null) {
            fm.vertexBuffer.clear();
            fm.vertexBuffer = null;
        }
        if (fm.textureBuffer != null) {
            fm.textureBuffer.clear();
            fm.textureBuffer = null;
        }

        // New buffers with the default coordinates replace any left by an earlier surface.
        fm.vertexBuffer = GlUtils.createFloatBuffer(AnimatorFactory.vertexCoords);
        fm.textureBuffer = GlUtils.createFloatBuffer(AnimatorFactory.textureCoords);

        // An IndexOutOfBoundsException from initFilters is logged and sent to Crashlytics instead
        // of leaving the GL callback. Other exceptions still pass out.
        try {
            fm.initFilters();
        } catch (IndexOutOfBoundsException e) {
            Logger2.logError("BaseFiltersManager", "init filter error", e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        if (callback != null) {
            callback.onStart2();
        }
    }
}
