package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.utils.animation.TransitionCanvasView;

/**
 * The editor's page transition (driven by BaseEditFragment2): a picture of the canvas (bitmap) is animated on
 * canvasView from the rect it has on the editor (startRect) to the rect of the opened page (endRect), while the
 * real canvas (targetView) and the view over it (coverView) are hidden.
 */
public final class TransitionHelper {
    public static final String TAG = Strings.decode("", "");

    public final TransitionCanvasView canvasView;
    public final View targetView;
    public final View coverView;
    public TransitionConfig config;
    public final Rect startRect = new Rect();
    public final Rect endRect = new Rect();
    public ActionRunnable4 pendingRunnable;
    public boolean ready;
    public boolean restored;
    public Matrix enterMatrix;
    public Matrix baseMatrix = new Matrix();
    public Bitmap bitmap;
    /** The running transition animation and its end listener, let go when the transition ends (ActionRunnable4 kind 5). */
    public android.animation.ValueAnimator animator;
    public android.animation.Animator.AnimatorListener listener;

    public TransitionHelper(TransitionCanvasView canvasView, View targetView, View coverView) {
        this.canvasView = canvasView;
        this.targetView = targetView;
        this.coverView = coverView;
    }

    /**
     * The matrices that draw the bitmap into the start rect and into the end rect (fit centre); base is applied
     * first at the start, end (when given) replaces the fitted end matrix.
     */
    public Pair<Matrix, Matrix> computeMatrices(Rect start, Rect end, Matrix base, Matrix endMatrix) {
        RectF bounds = bitmap != null ? new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight()) : new RectF(start);
        Matrix startMatrix = new Matrix();
        startMatrix.setRectToRect(bounds, new RectF(start), Matrix.ScaleToFit.CENTER);
        if (base != null) {
            startMatrix.preConcat(base);
        }
        Matrix finalMatrix;
        if (endMatrix != null) {
            finalMatrix = new Matrix(endMatrix);
        } else {
            finalMatrix = new Matrix();
            finalMatrix.setRectToRect(bounds, new RectF(end), Matrix.ScaleToFit.CENTER);
        }
        return new Pair<>(startMatrix, finalMatrix);
    }

    /** A delayed transition may go on: the runnable waiting for it is run. */
    public void complete(Object options, Object result) {
        ready = true;
        ActionRunnable4 pending = pendingRunnable;
        if (pending != null) {
            pendingRunnable = null;
            canvasView.post(pending);
        }
    }

    /** Ends the transition after delayMs: the animated picture goes, the canvas and its cover come back. */
    public void finish(boolean targetVisible, boolean keepPicture, long delayMs) {
        Runnable end = () -> {
            if (!keepPicture) {
                canvasView.setVisibility(View.GONE);
                canvasView.bitmap = null;
                bitmap = null;
            }
            if (targetView != null) {
                targetView.setVisibility(targetVisible ? View.VISIBLE : View.INVISIBLE);
            }
            if (coverView != null) {
                coverView.setVisibility(View.VISIBLE);
            }
            ready = true;
        };
        if (delayMs > 0L) {
            canvasView.postDelayed(end, delayMs);
        } else {
            end.run();
        }
    }
}
