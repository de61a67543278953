package unnamed;

/**
 * Presenter of the adjust screen (AdjustFilterFragment): applies the adjusted look to the selected layer in the
 * background (MemoryRetryTask), one apply at a time.
 */
public class FilterPresenter extends ImageEditPresenter {
    /** The screen runs in the new editor (layers) rather than the legacy one. */
    public final boolean newEditor;
    public MemoryRetryTask applyTask;

    public FilterPresenter(boolean newEditor) {
        this.newEditor = newEditor;
    }

    public void applyFilter(FilterProperty property) {
        if (applyTask != null) {
            applyTask.cancel(true);
            applyTask = null;
        }
        MemoryRetryTask task = new MemoryRetryTask();
        task.host = (ActivityHost) view;
        task.fragment = EditorUtils.getStickerItem();
        task.pendingResult = property;
        task.executeOnExecutor(executor, new Void[0]);
        applyTask = task;
    }
}
