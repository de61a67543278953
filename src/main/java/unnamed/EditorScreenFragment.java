/*
 * Presenter that saves face-beauty edits before leaving the screen, and restores the editor state
 * on exit. onCreate marks editing and freezes items. checkAndExit either opens the presenter's
 * page directly, or, when the session's undo stack has entries, starts a RetouchSaveTask with this
 * object as request and listener. The task's onStart and onFinished callbacks lock and release the
 * controls. A successful save sets saved, so isAvailable then records a history entry and applies
 * the result.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import a.bd.jniutils.AdjustMode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Stack;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class EditorScreenFragment extends ImageEditPresenter implements SaveRequest, SaveListener {
    public static final String TAG = Strings.decode("", "");
    /**
     * Its class is the page opened after a save, a cancel with pendingExit, or when there is
     * nothing to save; it is dereferenced there, so it must be set first.
     */
    public FaceBeautyFragment presenter;
    /**
     * Set when checkAndExit starts a save; onSaveCancelled reopens the page only when it is true.
     */
    public boolean pendingExit;
    /**
     * Set only by a successful save; isAvailable adds the history entry and calls onApply only
     * when it is true.
     */
    public boolean saved;

    @Override
    public final void onFinished(int result, String message) {
        ((BaseEditFragment2) (FaceBeautyView) view).onUndo();
        ((FaceBeautyView) view).getClass();
        // Any nonzero result is a failure: controls come back and an error message is shown on the
        // UI thread, while saved stays false.
        if (result != 0) {
            ((FaceBeautyFragment) (FaceBeautyView) view).setControlsEnabled(true);
            FeedbackUtils.showMessageOnUiThread(1, context.getString(R.string.a30));
            return;
        }
        saved = true;
        EditorManager.getInstance().faceEdited = true;
        Context appContext = context;
        ArrayList controls = ((FaceBeautyFragment) (FaceBeautyView) view).getFaceControlVars();
        Intrinsics.checkNotNull(controls);
        // With no face control variables the analytics loop is skipped entirely.
        if (!controls.isEmpty()) {
            ArrayList items = FaceAdjustments.flattenItems(FaceAdjustments.createItems(appContext));
            for (Object entry : items) {
                FlatAdjustItem item = (FlatAdjustItem) entry;
                // Log the item once a control is found that is not skipped for it
                for (Object control : controls) {
                    AdjustMode mode = item.mode;
                    String name = item.tag;
                    if (!FaceAdjustments.isActive((PositionParams) control, mode, name)) {
                        AppUtils.logEvent(AnalyticsEvent2.EditSave_Face, name);
                        // break stops at the first such control, so one item yields at most one
                        // event however many controls match.
                        break;
                    }
                }
            }
        }
        // Clears the face data store's pending data once the save has been accounted for.
        FaceDataStore.getInstance(context).pendingData = null;
        ((BaseEditFragment2) (FaceBeautyView) view).onShowItem();
        ((BaseEditFragment2) (FaceBeautyView) view).openPage(presenter.getClass());
    }

    public final void onSaveCancelled() {
        ((BaseEditFragment2) (FaceBeautyView) view).onUndo();
        // Unlike onFinished, a cancel also resets the crop to the view's preview size before the
        // item is shown again.
        resetCrop(true, 7, ((BaseEditFragment2) (FaceBeautyView) view).previewSize);
        ((FaceBeautyView) view).getClass();
        ((BaseEditFragment2) (FaceBeautyView) view).onShowItem();
        if (pendingExit) {
            ((BaseEditFragment2) (FaceBeautyView) view).openPage(presenter.getClass());
        }

    }

    @Override
    public final void onStart(boolean busy) {
        // Only a busy start locks the controls and hides the overlay and doodle; the failure
        // branch of onFinished re-enables the controls.
        if (busy) {
            ((FaceBeautyFragment) (FaceBeautyView) view).setControlsEnabled(false);
            ((BaseEditFragment2) (FaceBeautyView) view).hideOverlay();
            ((BaseEditFragment2) (FaceBeautyView) view).onDoodleHide();
            ((FaceBeautyView) view).getClass();
        }

    }

    public final void onProcessingStarted() {
        ((BaseEditFragment2) (FaceBeautyView) view).hideOverlay();
        ((FaceBeautyView) view).getClass();
    }

    @Override
    public final String getTag() {
        return TAG;
    }

    @Override
    public final void onCreate(Intent intent, Bundle savedState, Bundle extras) {
        super.onCreate(intent, savedState, extras);
        // The editing flag and the all-items flag are set here and cleared again in isAvailable.
        BitmapUtils2.setEditing(context, true);
        ((BaseEditFragment2) (FaceBeautyView) view).setItemFreezed(true);
        ((BaseEditFragment2) (FaceBeautyView) view).onHideBackground();
        ((BaseEditFragment2) (FaceBeautyView) view).onDoodleHide();
        ((BaseEditFragment2) (FaceBeautyView) view).onShowItem();
        ((BaseEditFragment2) (FaceBeautyView) view).onScaleChanged(1);
        EditorUtils.setAllItemsFlag(true);
    }

    @Override
    public final boolean isAvailable() {
        ((BaseEditFragment2) (FaceBeautyView) view).onShowItem();
        BitmapUtils2.setEditing(context, false);
        EditorUtils.setAllItemsFlag(false);
        // A history entry and onApply follow only a successful save; otherwise the screen just
        // unfreezes and resets its scale.
        if (saved) {
            Session.getInstance().addHistory(new HistoryEntry(29, R.string.a7b));
            ((BaseEditFragment2) (FaceBeautyView) view).onApply();
        }

        ((BaseEditFragment2) (FaceBeautyView) view).setItemFreezed(false);
        ((BaseEditFragment2) (FaceBeautyView) view).onScaleChanged(1);
        return true;
    }

    @Override
    public final String getDirPath() {
        return CacheDirProvider.getCacheDir();
    }

    @Override
    public final String getFileName() {
        return Strings.decode("", "");
    }

    public final boolean checkAndExit() {
        // Pending edits are saved first; the page is opened once saving finishes
        if (!((Stack) Session.getInstance().undoStack).isEmpty()) {
            pendingExit = true;
            session.prepareForSave();
            EditorUtils.backupPhotoState();
            Context saverContext = context;
            // RetouchSaveTask keeps one shared instance: the first exit creates it with the
            // context and 10, later ones reuse it and set ImageSaver.maxSize to 10 instead.
            if (RetouchSaveTask.instance == null) {
                RetouchSaveTask.instance = new RetouchSaveTask(saverContext, 10);
            } else {
                ImageSaver.maxSize = 10;
            }

            // This object is passed as both the SaveRequest and the SaveListener it implements.
            RetouchSaveTask.instance.startSave(this, this);
            return true;
        } else {
            ((BaseEditFragment2) (FaceBeautyView) view).openPage(presenter.getClass());
            return true;
        }
    }
}
