package unnamed;

/**
 * The filter task of the image-edit presenter (ImageEditPresenter.runTask): gives a filter property of the given
 * type (mode) to the page's layers (session.applyProperty) off the main thread, then has the editor refresh its
 * preview. reset and animate are the caller's flags, kept for the editor view.
 */
public final class EditTask extends BackgroundTask2 {
    public boolean reset;
    public boolean animate;
    public EditorView view;
    public MultiLayerEditor session;
    public int mode;
    public FilterProperty property;

    public EditTask() {
        taskName = EditTask.class.getSimpleName();
    }

    @Override
    public Object doInBackground(Object[] params) {
        if (session != null && property != null) {
            session.applyProperty((byte) mode, property);
        }
        return null;
    }

    @Override
    public void onPostExecute(Object result) {
        if (view != null) {
            view.refreshView();
        }
    }
}
