package unnamed;

import android.content.Context;

/**
 * Presenter of the canvas ratio page (SliderFragment): sets the picked ratio on the page (through the editor's
 * canvas fitter, cropView) or, when the editor was opened from outside, on EditorHolder; the photo's fit mode
 * (ratio mode) and, when the original ratio is picked again, the photo's untouched placement.
 */
public final class AspectRatioPresenter extends ImageEditPresenter {
    public static final String TAG = Strings.decode("", "");
    public final Context appContext = context;
    /** The photo of the page (single-photo mode). */
    public final PhotoMaskView imageItem = EditorUtils.currentPhoto();
    /** The canvas ratio the page had when it opened. */
    public final float initialRatio = EditorUtils.readScale(context, EditorUtils.isTransformMode());

    /** How the photo fits the canvas (1 fits, 7 fills, see ImageEditPresenter.onRotationChanged). */
    public void setRatioMode(int mode) {
        PhotoMaskView photo = EditorUtils.currentPhoto();
        if (photo != null) {
            photo.mode = mode;
        }
    }

    /** The editor opened from outside keeps its ratio in EditorHolder (0: the photo's own). */
    public void applyRatio(float ratio) {
        EditorHolder holder = EditorHolder.getInstance();
        holder.ratio = ratio;
        holder.useOriginalRatio = ratio == 0.0F;
        if (view != null) {
            ((BaseEditFragment2) view).refreshPreview();
        }
    }

    /** The photo goes back to its untouched placement in the canvas. */
    public void restoreItem(PhotoMaskView item) {
        if (item != null) {
            item.resetMatrix();
            item.refresh();
        }
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
