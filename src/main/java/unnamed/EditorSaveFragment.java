/*
 * Presenter for the retouch save step. saveAndExit starts RetouchSaveTask when the session undo
 * stack has entries; otherwise it just opens the page of the held fragment's class. The save
 * callbacks then drive the view. onStart disables the controls. onFinished with state 0 logs
 * analytics, sets hadError and opens the page, while any other state re-enables the controls and
 * shows a message. onCreate freezes items and sets the editing flag, and isAvailable reverses
 * both, clears the undo and redo history, and records and applies a history entry when hadError is
 * set.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Stack;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class EditorSaveFragment extends ImageEditPresenter implements SaveRequest, SaveListener {
    public static final String TAG16 = Strings.decode("", "");
    public RetouchPageFragment fragment;
    public boolean pendingSave;
    public boolean hadError;


    public final boolean saveAndExit() {
        // An empty undo stack means there are no edits to save, so the page opens directly. Both
        // branches return true.
        if (!((Stack) Session.getInstance().undoStack).isEmpty()) {
            pendingSave = true;
            session.prepareForSave();
            EditorUtils.backupPhotoState();

            // The shared task is created lazily with 10. If it already exists, only
            // ImageSaver.maxSize is set to 10, the same number a fresh instance receives.
            if (RetouchSaveTask.instance == null) {
                RetouchSaveTask.instance = new RetouchSaveTask(context, 10);
            } else {
                ImageSaver.maxSize = 10;
            }
            // This object is passed twice, once in each role it implements: SaveRequest and
            // SaveListener.
            RetouchSaveTask.instance.startSave(this, this);
            return true;

        }
       else {
           RetouchView boost = (RetouchView) view;

           ((BaseEditFragment2) boost).openPage( fragment.getClass());
          return true;
        }

    }

    @Override
    public final void onFinished(int state, String message) {
        ((BaseEditFragment2)(RetouchView)view).onUndo();
        ((RetouchView)view).getClass();
        // Only state 0 takes the analytics path and sets hadError. Every other state falls through
        // to the controls and message at the end.
        if (state == 0) {
            hadError = true;
            String str = EditorUtils.logTag;
            EditorManager.getInstance().saved = true;
            // The analytics block sits inside a try, so an exception from the cast or from
            // layers.get(0) is only logged. The remaining steps, including opening the page, still
            // run.
            try {
                PositionParams initialModel = (PositionParams) ((RetouchPageFragment) ((RetouchView)view)).layers.get(0);
                // Each FaceAdjustments index with a positive value in the first layer's model logs
                // one EditSave_Retouch event. Each of the three EditorManager flags further down
                // adds one more event.
                if (FaceAdjustments.get(initialModel, 3) > 0.0f) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Retouch, Strings.decode("", ""));
                }
                if (FaceAdjustments.get(initialModel, 6) > 0.0f) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Retouch, Strings.decode("", ""));
                }
                if (FaceAdjustments.get(initialModel, 8) > 0.0f) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Retouch, Strings.decode("", ""));
                }
                if (FaceAdjustments.get(initialModel, 9) > 0.0f) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Retouch, Strings.decode("", ""));
                }
                if (FaceAdjustments.get(initialModel, 10) > 0.0f) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Retouch, Strings.decode("", ""));
                }
                if (FaceAdjustments.get(initialModel, 11) > 0.0f) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Retouch, Strings.decode("", ""));
                }
                if (FaceAdjustments.get(initialModel, 0) > 0.0f) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Retouch, Strings.decode("", ""));
                }
                if (FaceAdjustments.get(initialModel, 1) > 0.0f) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Retouch, Strings.decode("", ""));
                }
                if (FaceAdjustments.get(initialModel, 2) > 0.0f) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Retouch, Strings.decode("", ""));
                }
                if (EditorManager.getInstance().autoRetouchUsed) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Retouch, Strings.decode("", ""));
                }
                if (EditorManager.getInstance().manualRetouchUsed) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Retouch, Strings.decode("", ""));
                }
                if (EditorManager.getInstance().eraserUsed) {
                    ViewUtils2.logEvent(AnalyticsEvent2.EditSave_Retouch, Strings.decode("", ""));
                }
            } catch (Exception e3) {
                String errorMessage = Strings.decode("", "");
                Logger2.logException(TAG16, errorMessage, e3);
            }
            Context context2 = (Context) context;

            // This works like saveAndExit but with 29: a fresh task gets 29, and an existing one
            // has ImageSaver.maxSize set to 29.
            if (RetouchSaveTask.instance == null) {
                RetouchSaveTask.instance = new RetouchSaveTask(context2, 29);
            } else {
                ImageSaver.maxSize = 29;
            }
            RetouchSaveTask.instance.surfaceView = null;
            ((BaseEditFragment2)(RetouchView)view).onShowItem();

            RetouchView boost  = (RetouchView) view;

            ((BaseEditFragment2) boost).openPage(fragment.getClass());
            return;
        }
        ((RetouchPageFragment) (RetouchView) view).setControlsEnabled(true);
        // Re-enables the controls that onStart disabled, then shows string a30 on the UI thread.
        FeedbackUtils.showMessageOnUiThread(1, ((Context) context).getString(R.string.a30));
    }

    public final void onSaveCancelled() {
        ((BaseEditFragment2)(RetouchView)view).onUndo();
        resetCrop(true, 7, ((BaseEditFragment2)(RetouchView)view).previewSize);
        ((RetouchView)view).getClass();
        ((BaseEditFragment2)(RetouchView)view).onShowItem();
        // pendingSave is set only in saveAndExit, so a cancel opens the page only if a save was
        // started from there.
        if (pendingSave) {
            RetouchView boost = (RetouchView) view;


            ((BaseEditFragment2) boost).openPage(fragment.getClass());
        }
    }

    @Override
    public final void onStart(boolean visible) {
        // Controls and overlays are hidden only when visible is true. A false value leaves the
        // view untouched.
        if (visible) {
            ((RetouchPageFragment) (RetouchView) view).setControlsEnabled(false);
            ((BaseEditFragment2)(RetouchView)view).hideOverlay();
            ((BaseEditFragment2)(RetouchView)view).onDoodleHide();
            ((RetouchView)view).getClass();
        }
    }

    public final void onSavePrepare() {
        ((BaseEditFragment2)(RetouchView)view).hideOverlay();
        ((RetouchView)view).getClass();
    }

    @Override
    public final  String getTag() {
        return TAG16;
    }

    @Override
    public final void onCreate(Intent intent, Bundle bundle, Bundle bundle2) {
        super.onCreate(intent, bundle, bundle2);
        // Each setting made here is undone in isAvailable: the editing flag, the all-items flag
        // and the item freeze.
        BitmapUtils2.setEditing((Context) context, true);

        ((BaseEditFragment2)(RetouchView)view).setItemFreezed(true);

        ((BaseEditFragment2)(RetouchView)view).onHideBackground();
        ((BaseEditFragment2)(RetouchView)view).onDoodleHide();
        ((BaseEditFragment2)(RetouchView)view).onShowItem();
        ((BaseEditFragment2)(RetouchView)view).onScaleChanged(1);
        EditorUtils.setAllItemsFlag(true);
    }

    @Override
    public final boolean isAvailable() {
        ((BaseEditFragment2)(RetouchView)view).onShowItem();
                BitmapUtils2.setEditing((Context) context, false);
        EditorUtils.setAllItemsFlag(false);
        // Both stacks are cleared, so a later saveAndExit finds an empty undo stack, unless new
        // edits arrive, and opens the page without saving.
        Session s = Session.getInstance();
        ((Stack)s.undoStack).clear();
        ((Stack)s.redoStack).clear();
        // hadError is set only by onFinished with state 0, so the history entry and onApply follow
        // only that path.
        if (hadError) {
            Session.getInstance().addHistory(new HistoryEntry(29, R.string.a8k));

            ((BaseEditFragment2)(RetouchView)view).onApply();
        }

        ((BaseEditFragment2)(RetouchView)view).setItemFreezed(false);
        ((BaseEditFragment2)(RetouchView)view).onScaleChanged(1);
        return true;
    }

    @Override
    public final String getDirPath() {

// The save target is the cache directory from CacheDirProvider, combined with the name returned by
// getFileName.
return CacheDirProvider.getPath();
    }

    @Override
    public final String getFileName() {

        return Strings.decode("", "");
    }
}
