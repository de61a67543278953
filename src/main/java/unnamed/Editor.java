package unnamed;

import android.graphics.Bitmap;
import android.opengl.Matrix;

/**
 * The photo item of the wrinkle page (GraphicsItemController.editor): the photo (bitmap), the step history of its
 * processed pictures (undo/redo), what the GL view shows (state) and the item's transform (transformMatrix, scale).
 * editMode: 1 and 2 are the transform modes of the page's two options, 0 moves the item.
 */
public class Editor extends EditItem {
    public static final String TAG = Strings.decode("", "");

    /** What the GL view draws: the picture shown, the picture it started from, the highlight pulse and the flip. */
    public static final class State {
        public Bitmap displayBitmap;
        public Bitmap sourceBitmap;
        public float pulseValue;
        public float flip = 1.0f;

        /** A picture to show is there. */
        public boolean isReady() {
            return displayBitmap != null && !displayBitmap.isRecycled();
        }
    }

    public int editMode;
    public Bitmap bitmap;
    /** The last processed picture of the current mode (dropped when the mode changes). */
    public Bitmap cachedResult;
    public final State state = new State();
    /** The GL transform of the item (hides EditItem's canvas Matrix of the same name). */
    public final float[] transformMatrix = new float[16];
    /** The photo as it was, and the processed picture (the page shows one or the other: setActive). */
    public Bitmap originalBitmap;
    public Bitmap editedBitmap;
    /** The state the GL view draws the item with (property.bitmap is the picture shown). */
    public ImageEditState property;

    public Editor() {
        Matrix.setIdentityM(transformMatrix, 0);
    }

    /** A processed picture becomes a new step and is shown. */
    public void addStep(Bitmap result) {
        history.setBitmap(result);
        cachedResult = history.current();
        state.displayBitmap = cachedResult;
    }

    /** Back one step: the previous picture (or the photo before the first step) is shown. */
    @Override
    public boolean undo() {
        if (history.stepBack()) {
            state.displayBitmap = history.current();
            return true;
        }
        return false;
    }

    /** Forward one step. */
    @Override
    public boolean redo() {
        if (history.stepForward()) {
            state.displayBitmap = history.current();
            return true;
        }
        return false;
    }

    /** Stops the highlight pulse (the page is being saved or left). */
    public void pause() {
        state.pulseValue = 0.0f;
    }

    /** Rebuilds transformMatrix from the scale. */
    public void updateTransform() {
        Matrix.setIdentityM(transformMatrix, 0);
        Matrix.scaleM(transformMatrix, 0, (float) scale, (float) scale, 1.0f);
    }

    /** The item's draw state, made when first asked for. */
    public ImageEditState initProperty() {
        if (property == null) {
            property = new ImageEditState();
        }
        return property;
    }

    /** The processed picture to show: the given one while usable, else the current step of the history. */
    public Bitmap prepareBitmap(Bitmap edited) {
        return BitmapUtils.isValid(edited) ? edited : history.current();
    }

    /** Drops the history (the page is gone). */
    @Override
    public void release() {
        super.release();
        history.clear();
        property = null;
        editedBitmap = null;
        cachedResult = null;
        state.displayBitmap = null;
        state.sourceBitmap = null;
    }
}
