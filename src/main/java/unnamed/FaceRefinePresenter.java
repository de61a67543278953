package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/** Presenter of the AI face refine screen (FaceRefineFragment); its view is the fragment (see ActionRunnable2 kind 10). */
public final class FaceRefinePresenter extends ImageEditPresenter implements SaveRequest, SaveListener {
    /** The screen is to close as soon as it is resumed (a close came while it was paused). */
    public boolean shouldClose;

    /** The refined photo is written (RefineSaver): the page closes; on an error it stays and says so. */
    @Override
    public final void onFinished(int result, String path) {
        ((BaseEditFragment2) view).onUndo();
        if (result == 0) {
            EditorManager.getInstance().resultSaved = true;
            if (RefineSaver.instance != null) {
                RefineSaver.instance.editorView = null;
            }
            ((BaseEditFragment2) view).openPage(FaceRefineFragment.class);
            return;
        }
        FeedbackUtils.showMessageOnUiThread(1, context.getString(R.string.a30));
    }

    @Override
    public final void onStart(boolean saving) {
        if (saving) {
            ((BaseEditFragment2) view).hideOverlay();
            ((BaseEditFragment2) view).onDoodleHide();
        }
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
