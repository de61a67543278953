/*
 * The presenter for the retake flow. onCreate caches two EditorUtils flags, resets the current
 * photo's rotation, flips and matrix, hides other overlays and starts a crop over the preview
 * bounds. As a SaveListener, onFinished records a successful save, prepares the shared RetakeSaver
 * and reopens RetakeFragment; a failure shows an error message instead. isAvailable reapplies the
 * stored rotation and flips, and when a save succeeded it posts a MessageEvent and applies. The
 * two cached flags decide which EditorUtils cleanup runs in onContinue and onFinished.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class SessionFlowItem extends ImageEditPresenter implements SaveRequest, SaveListener {
    public static final String screenName = Strings.decode("", "");
    /**
     * Set from EditorUtils.isEditingCrop in onCreate. When false, the cleanup calls
     * selectEditingItem.
     */
    public boolean adsEnabled;
    /**
     * Set from EditorUtils.isCropActive in onCreate. cancelCrop runs only when adsEnabled is true
     * and this flag is false.
     */
    public boolean premiumUnlocked;
    /**
     * Set only by a successful onFinished. isAvailable reads it to decide whether to post the
     * result event and apply.
     */
    public boolean saveSucceeded;

    public final boolean onContinue() {
        ((BaseEditFragment2) view).openPage(RetakeFragment.class);
        // The cleanup rule works in three cases. adsEnabled false calls selectEditingItem;
        // adsEnabled true with premiumUnlocked false calls cancelCrop; both true calls neither.
        // onFinished repeats the same rule.
        if (!adsEnabled) {
            EditorUtils.selectEditingItem();
        } else if (!premiumUnlocked) {
            EditorUtils.cancelCrop();
        }
        return true;
    }

    @Override
    public final void onFinished(int result, String receipt) {
        ((BaseEditFragment2) view).onUndo();
        // A result of 0 is treated as success. Any other value shows the a30 string on the UI
        // thread and skips everything below.
        if (result == 0) {
            saveSucceeded = true;
            String logTag = EditorUtils.logTag;
            EditorManager.getInstance().resultSaved = true;
            ItemAdapter afs = ((RetakeFragment) view).faceAdapter;
            // Cleanup runs only when there is no face adapter or nothing is selected in it, with
            // -1 meaning no selection.
            if (afs == null || afs.selectedPosition == -1) {
                if (!adsEnabled) {
                    EditorUtils.selectEditingItem();
                } else if (!premiumUnlocked) {
                    EditorUtils.cancelCrop();
                }
            }
            Context saverContext = context;
            // Creates the shared RetakeSaver with 45 on first use. When it already exists, only
            // ImageSaver.maxSize is set to 45.
            if (RetakeSaver.instance == null) {
                RetakeSaver.instance = new RetakeSaver(saverContext, 45);
            } else {
                ImageSaver.maxSize = 45;
            }
            // The target is cleared on the shared instance whichever branch above ran.
            RetakeSaver.instance.target = null;
            ((BaseEditFragment2) view).openPage(RetakeFragment.class);
            return;
        }
        FeedbackUtils.showMessageOnUiThread(1, context.getString(R.string.a30));
    }

    @Override
    public final void onStart(boolean wasVisible) {
        // The overlay and doodle are hidden only when the caller passes true.
        if (wasVisible) {
            ((BaseEditFragment2) view).hideOverlay();
            ((BaseEditFragment2) view).onDoodleHide();
        }
    }

    @Override
    public final String getTag() {
        return screenName;
    }

    @Override
    public final void onCreate(Intent intent, Bundle bundle, Bundle bundle2) {
        super.onCreate(intent, bundle, bundle2);
        adsEnabled = EditorUtils.isEditingCrop();
        premiumUnlocked = EditorUtils.isCropActive();
        PhotoMaskView renderer = EditorUtils.currentPhoto();
        if (renderer != null) {
            // Rotation, both flips and the matrix are reset before refresh, so the crop starts
            // from an untransformed photo.
            renderer.setRotation(0.0f);
            renderer.flipH = false;
            renderer.flipV = false;
            renderer.resetMatrix();
            renderer.refresh();
        }
        ((BaseEditFragment2) view).onHideBackground();
        ((BaseEditFragment2) view).onDoodleHide();
        ((BaseEditFragment2) view).startTransitionIfNeeded();
        ((BaseEditFragment2) view).setHintVisible(false);
        // Runs only when the third bundle is non-null and retakeView exists. post queues the
        // ActionRunnable2 on the view's message queue rather than running it now.
        if (bundle2 != null && ((RetakeFragment) view).retakeView != null) {
            ((RetakeFragment) view).retakeView.post(new ActionRunnable2(this, 13));
        }
        EditorUtils.startCrop(((BaseEditFragment2) view).getPreviewBounds(), 0, 0);
    }

    @Override
    public final boolean isAvailable() {
        ((BaseEditFragment2) view).setHintVisible(true);
        ((BaseEditFragment2) view).onShowItem();
        // The quarter-turn count is multiplied by 90 to get degrees; for example, 3 gives 270.
        int rotation = EditorUtils.getRotationQuarter(true);
        rotate(rotation * 90);
        if (EditorUtils.isFlippedH(true)) {
            // After an odd number of quarter turns the axes are swapped, so a horizontal flip is
            // applied as a vertical one. For example, rotation 1 with isFlippedH true calls
            // flipVertical.
            if (rotation % 2 == 1) {
                flipVertical();
            } else {
                flipHorizontal();
            }
        }
        if (EditorUtils.isFlipped(true)) {
            // The same axis swap applies to the vertical flip: odd rotations call flipHorizontal
            // instead.
            if (rotation % 2 == 1) {
                flipHorizontal();
            } else {
                flipVertical();
            }
        }
        PhotoMaskView currentRenderer = EditorUtils.currentPhoto();
        if (currentRenderer != null) {
            currentRenderer.resetSavedState();
        }
        if (saveSucceeded) {
            ItemAdapter afs = ((RetakeFragment) view).faceAdapter;
            int i = -1;
            // A selected face gives event code 45; otherwise the code is 36.
            if (afs != null && afs.selectedPosition != -1) {
                i = 45;
            }
            Session.getInstance().post(new MessageEvent(i == -1 ? 36 : 45, R.string.a6a));
            ((BaseEditFragment2) view).onApply();
        }
        AppPrefs.setDefaultScale(context);
        ((BaseEditFragment2) view).onScaleChanged(1);
        return true;
    }

    @Override
    public final String getDirPath() {
        return CacheDirProvider.getPath();
    }

    @Override
    public final String getFileName() {
        return Strings.decode("", "");
    }
}
