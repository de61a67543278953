package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import kotlin.jvm.functions.Function0;

/**
 * Builds the enter/exit transition of an edit page (BaseEditFragment2.createConfig): the page gives the matrix its
 * view draws the photo with; the animation runs from/to the preview rect the base page knows, with the photo of the
 * selected item.
 */
public final class TransitionConfigs {
    private TransitionConfigs() {
    }

    public static TransitionConfig create(Function0 drawMatrix) {
        return create(drawMatrix, null, 6);
    }

    /**
     * {@code defaults} = the bits of the arguments the caller left out (Kotlin default arguments): bit 1 = the photo
     * (null or left out: the selected item's photo).
     */
    public static TransitionConfig create(Function0 drawMatrix, Object photo, int defaults) {
        Function0 noRect = () -> null;
        Function0 matrix = drawMatrix != null ? drawMatrix : noRect;
        Function0 bitmap = (defaults & 2) == 0 && photo instanceof Function0 ? (Function0) photo : TransitionConfigs::selectedPhoto;
        return new TransitionConfig(noRect, matrix, noRect, matrix, bitmap, bitmap, InstantTransition.INSTANCE);
    }

    /** The photo of the item being edited, or null. */
    static Bitmap selectedPhoto() {
        EditItem item = EditorUtils.getSelectedItem();
        if (item == null) {
            return null;
        }
        return item.cachedBitmap != null ? item.cachedBitmap : item.sourceBitmap;
    }
}
