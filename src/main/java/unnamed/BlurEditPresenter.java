package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * Presenter of the blur screen (BlurEditFragment). It asks BlurProcessor to save the blurred photo and hears back:
 * while saving the page's controls are off; when done the page closes, on an error a message shows.
 */
public class BlurEditPresenter extends ImageEditPresenter implements SaveRequest, SaveListener {
    /** The screen is to close as soon as it is resumed (a close came while it was paused). */
    public boolean pendingClose;

    @Override
    public void onStart(boolean saving) {
        if (saving) {
            ((BlurEditFragment) view).setControlsEnabled(false);
            ((BaseEditFragment2) view).hideOverlay();
            ((BaseEditFragment2) view).onDoodleHide();
        }
    }

    @Override
    public void onFinished(int code, String path) {
        ((BaseEditFragment2) view).onUndo();
        if (code == 0) {
            EditorManager.getInstance().modified = true;
            ((BaseEditFragment2) view).openPage(BlurEditFragment.class);
            return;
        }
        ((BlurEditFragment) view).setControlsEnabled(true);
        FeedbackUtils.showMessageOnUiThread(1, context.getString(R.string.a30));
    }

    @Override
    public String getDirPath() {
        return CacheDirProvider.getPath();
    }

    @Override
    public String getFileName() {
        return Strings.decode("", "");
    }
}
