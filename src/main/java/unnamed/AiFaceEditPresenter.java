/*
 * Runs the AI face-style editing step over the current photo. onCreate records two crop flags,
 * clears the photo's rotation and flips, hides the fragment's extra layers and starts a crop over
 * the preview bounds. startFaceProcessing either ends editing at once or starts a FaceTask save,
 * passing this presenter as both request and listener, with inProgress allowing only one save at a
 * time. The onStart and onFinished callbacks update the UI; on success onFinished saves the chosen
 * style name and removes the fragment. isAvailable reapplies the stored rotation and flips, and
 * when a save has succeeded it posts a message and applies the result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.aiface.FaceEditorView;

public final class AiFaceEditPresenter extends ImageEditPresenter implements SaveRequest, SaveListener {
    public static final String TAG35 = StringDecoder.decode("", "");
    /**
     * Set only by onFinished after a successful save; isAvailable reads it to decide whether to
     * post the result message and call onApply.
     */
    public boolean saveSucceeded;
    /**
     * Copied from EditorUtils.isEditingCrop() in onCreate. When it is false, finishEditing and
     * onFinished call selectEditingItem; when it is true and isMirrored is false they call
     * cancelCrop; when both are true they call neither.
     */
    public boolean isRotated;
    public boolean isMirrored;
    /**
     * Claimed by compareAndSet in startFaceProcessing. It is cleared by onStart(false), by
     * onFinished, when setup throws, and when no editor view is found.
     */
    public final AtomicBoolean inProgress = new AtomicBoolean(false);

    public AiFaceEditPresenter() {
        EditorUtils.resetPhotoTransform();
    }

    @Override // unnamed.ImageEditPresenter
    public final String getTag() {
        return TAG35;
    }

    @Override // unnamed.ImageEditPresenter
    public final void onCreate(Intent intent, Bundle bundle, Bundle bundle2) {
        super.onCreate(intent, bundle, bundle2);
        this.isRotated = EditorUtils.isEditingCrop();
        this.isMirrored = EditorUtils.isCropActive();
        PhotoMaskView currentPhoto = EditorUtils.currentPhoto();
        // The rotation, both flips and the matrix are cleared here; isAvailable later restores the
        // rotation and flips from EditorUtils.
        if (currentPhoto != null) {
            currentPhoto.setRotation(0.0f);
            currentPhoto.flipH = false;
            currentPhoto.flipV = false;
            currentPhoto.resetMatrix();
            currentPhoto.refresh();
        }
        // The same view object is cast to BaseEditFragment2 here and to AiCartoonFragment
        // elsewhere, so it must be an instance of both.
        BaseEditFragment2 fragment = (BaseEditFragment2) (EditView) this.view;
        fragment.onHideBackground();
        fragment.onDoodleHide();
        fragment.startTransitionIfNeeded();
        fragment.setHintVisible(false);
        EditorUtils.startCrop(fragment.getPreviewBounds(), 0, 0);
    }

    @Override // unnamed.ImageEditPresenter
    public final boolean isAvailable() {
        BaseEditFragment2 fragment = (BaseEditFragment2) (EditView) this.view;
        fragment.setHintVisible(true);
        fragment.onShowItem();
        ((AiCartoonFragment) (EditView) this.view).setListsVisible(true);
        // rotationQuarter counts quarter turns. For example, 3 gives rotate(270).
        int rotationQuarter = EditorUtils.getRotationQuarter(true);
        rotate(rotationQuarter * 90);
        if (EditorUtils.isFlippedH(true)) {
            // After an odd number of quarter turns the axes are swapped, so a stored horizontal
            // flip is replayed as flipVertical. With 0 or 2 turns it stays flipHorizontal, and the
            // vertical case below mirrors this.
            if (rotationQuarter % 2 == 1) {
                flipVertical();
            } else {
                flipHorizontal();
            }
        }
        if (EditorUtils.isFlipped(true)) {
            if (rotationQuarter % 2 == 1) {
                flipHorizontal();
            } else {
                flipVertical();
            }
        }
        PhotoMaskView currentPhoto = EditorUtils.currentPhoto();
        if (currentPhoto != null) {
            currentPhoto.resetSavedState();
        }
        if (this.saveSucceeded) {
            CartoonAdapter adapter = ((AiCartoonFragment) (EditView) this.view).adapter;
            // The event id is 36 when the first adapter item is selected and 35 otherwise. Both
            // use string a6s.
            Session.getInstance().post(new MessageEvent(adapter != null && adapter.selectedPosition == 0 ? 36 : 35, R.string.a6s));
            fragment.onApply();
        }
        // The scale is reset to its default before the fragment is told the scale is 1.
        AppPrefs.setDefaultScale(this.context);
        fragment.onScaleChanged(1);
        return true;
    }

    @Override // unnamed.ImageEditPresenter
    public final String getDirPath() {
        return CacheDirProvider.getPath();
    }

    /**
     * Removes the face fragment, then settles the crop using the same flag rule as onFinished.
     */
    public final boolean finishEditing() {
        ((BaseEditFragment2) (EditView) this.view).removeFragment(AiCartoonFragment.class);
        if (!this.isRotated) {
            EditorUtils.selectEditingItem();
        } else if (!this.isMirrored) {
            EditorUtils.cancelCrop();
        }
        return true;
    }

    @Override // unnamed.SaveListener
    public final void onStart(boolean z) {
        // onStart(true) hides the lists, the overlay and the doodle layer. onStart(false) only
        // releases the inProgress flag so that another save can start.
        if (z) {
            ((AiCartoonFragment) (EditView) this.view).setListsVisible(false);
            ((BaseEditFragment2) (EditView) this.view).hideOverlay();
            ((BaseEditFragment2) (EditView) this.view).onDoodleHide();
            ((EditView) this.view).getClass();
            return;
        }
        this.inProgress.set(false);
    }

    @Override // unnamed.SaveListener
    public final void onFinished(int i, String str) {
        // The flag is released before either outcome branch, so success and failure both free it.
        this.inProgress.set(false);
        ((BaseEditFragment2) (EditView) this.view).onUndo();
        ((EditView) this.view).getClass();
        // Result 0 is treated as success. Any other value shows the lists again and posts the a30
        // message.
        if (i == 0) {
            this.saveSucceeded = true;
            String str2 = EditorUtils.logTag;
            EditorManager.getInstance().changed = true;
            CartoonAdapter adapter = ((AiCartoonFragment) (EditView) this.view).adapter;
            // When the first adapter item is selected, the crop is settled here, as finishEditing
            // does.
            if (adapter != null && adapter.selectedPosition == 0) {
                if (!this.isRotated) {
                    EditorUtils.selectEditingItem();
                } else if (!this.isMirrored) {
                    EditorUtils.cancelCrop();
                }
            }
            Context context = this.context;
            AiCartoonFragment fragment = (AiCartoonFragment) (EditView) this.view;
            CartoonAdapter adapter2 = fragment.adapter;
            String styleName;
            // The style name comes from the selected adapter item. With no adapter, position 0 or
            // a null item, a decoded default is used instead.
            if (adapter2 != null && adapter2.selectedPosition != 0) {
                ConfigItemV3 item = adapter2.getItemAt(fragment.adapter.selectedPosition);
                styleName = item == null ? StringDecoder.decode("", "") : item.styleName;
            } else {
                styleName = StringDecoder.decode("", "");
            }
            String str3 = SettingsStore.LOG_TAG;
            // An empty name is not recorded. The stored set is copied into a new HashSet before
            // adding, because the set returned by SharedPreferences.getStringSet must not be
            // modified in place.
            if (!TextUtils.isEmpty(styleName)) {
                Set<String> stringSet = SettingsStore.getPreferences(context).getStringSet(StringDecoder.decode("", ""), null);
                if (stringSet == null) {
                    stringSet = new HashSet<>();
                } else {
                    stringSet = new HashSet<>(stringSet);
                }
                stringSet.add(styleName);
                SettingsStore.getPreferences(context).edit().putStringSet(StringDecoder.decode("", ""), stringSet).apply();
            }
            Context context2 = this.context;
            // The FaceTask singleton is created with 35 on first use; otherwise only
            // ImageSaver.maxSize is set to 35. Its faceView is then cleared so that it no longer
            // holds the editor view.
            if (FaceTask.instance == null) {
                FaceTask.instance = new FaceTask(context2, 35);
            } else {
                ImageSaver.maxSize = 35;
            }
            FaceTask.instance.faceView = null;
            ((BaseEditFragment2) (EditView) this.view).removeFragment(AiCartoonFragment.class);
            return;
        }
        ((AiCartoonFragment) (EditView) this.view).setListsVisible(true);
        FeedbackUtils.showMessageOnUiThread(1, this.context.getString(R.string.a30));
    }

    @Override // unnamed.ImageEditPresenter
    public final String getFileName() {
        return StringDecoder.decode("", "");
    }

    public final boolean startFaceProcessing() {
        CartoonAdapter adapter = ((AiCartoonFragment) (EditView) this.view).adapter;
        FaceEditorView currentEditorView = ((AiCartoonFragment) (EditView) this.view).faceEditorView;
        // When the first item is selected, there is no editor view, or the editor is in crop
        // state, editing ends without a save and the method returns false.
        if ((adapter != null && adapter.selectedPosition == 0) || currentEditorView == null || currentEditorView.getInCropState()) {
            finishEditing();
            return false;
        }
        // A second call while a save is running reports an UnsupportedOperationException and
        // returns false, without starting anything.
        if (!this.inProgress.compareAndSet(false, true)) {
            FeedbackUtils.reportException(new UnsupportedOperationException(StringDecoder.decode("", "")));
            return false;
        }
        FaceEditorView faceEditorView = ((AiCartoonFragment) (EditView) this.view).faceEditorView;
        if (faceEditorView != null) {
            try {
                Context context = this.context;
                if (FaceTask.instance == null) {
                    FaceTask.instance = new FaceTask(context, 35);
                } else {
                    ImageSaver.maxSize = 35;
                }
                FaceTask faceTask = FaceTask.instance;
                // Each save gets a fresh default output path and is set to open automatically.
                faceTask.outputPath = BitmapFileUtils.createDefaultFilePath();
                faceTask.faceView = faceEditorView;
                faceTask.autoOpen = true;
                // Returning true means only that the save started. Its outcome arrives later
                // through onStart and onFinished.
                faceTask.startSave(this, this);
                return true;
            } catch (Throwable th) {
                this.inProgress.set(false);
                ((EditView) this.view).getClass();
                throw th;
            }
        }
        // Reached only when the editor view is null on this second read; the flag claimed above is
        // released.
        this.inProgress.set(false);
        return false;
    }
}
