package unnamed;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * Presenter of the object removal screen (RemovalEditorFragment): the image editor's presenter, plus the main-thread
 * handler the AI removal reports through (MessageHandler type 4), and the save of the result (RemovalSaveTask) it
 * starts and hears. When the save ends while the screen is not in front, shouldClose tells the screen to close when
 * it comes back.
 */
public class RemovalEditPresenter extends ImageEditPresenter implements SaveRequest, SaveListener {
    public Handler uiHandler;
    public boolean shouldClose;
    /** Error code of the last AI removal (set by MessageHandler; null when it succeeded). */
    public Integer errorCode;

    /** The attached screen. */
    public MvpView getMvpView() {
        return getAttachedView();
    }

    @Override
    public String getDirPath() {
        return CacheDirProvider.getCacheDir();
    }

    @Override
    public String getFileName() {
        return Strings.get("", "");
    }

    @Override
    public void onStart(boolean saving) {
        if (saving && view instanceof BaseEditFragment2) {
            ((BaseEditFragment2) view).showLoading();
        }
    }

    @Override
    public void onFinished(int code, String path) {
        if (!(view instanceof BaseEditFragment2)) {
            return;
        }
        BaseEditFragment2 screen = (BaseEditFragment2) view;
        screen.dismissProgress();
        if (code != 0) {
            FeedbackUtils.showMessageOnUiThread(1, context.getString(R.string.a30));
            return;
        }
        EditorManager.getInstance().modified = true;
        if (RemovalSaveTask.instance != null) {
            RemovalSaveTask.instance.editorView = null;
        }
        if (((Fragment) screen).isResumed()) {
            screen.openPage(RemovalEditorFragment.class);
        } else {
            shouldClose = true;
        }
    }
}
