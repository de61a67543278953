/*
 * Applies a stored FilterProperty to a FilterLayer in the background and then restores the page
 * that started the task. onPreExecute hides that page's overlay, doInBackground sets the property
 * and re-renders, and onPostExecute sets the item flag, clears processing, notifies any
 * TaskListener, then undoes and closes the page.
 */
package unnamed;

public final class SaveImageTask2 extends BackgroundTask2 {
    public FilterProperty property;
    /** The page that started the task (ColorAdjustFragment2). */
    public Object callback;
    public FilterLayer item;

    @Override
    public final Object doInBackground(Object[] values) {
        FilterLayer item = this.item;
        if (item != null) {
            int i = 0;
            // retries up to three times when the bitmap update runs out of memory
            while (i <= 2) {
                try {
                    // The property is assigned again on every attempt, so a retry after refresh()
                    // renders with it.
                    item.filterParams.filterProperty = this.property;
                    item.updateRender(false);
                    Logger4.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    break;
                } catch (OutOfMemoryError unused) {
                    Logger4.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    item.refresh();
                    System.gc();
                    i++;
                    String str = StringDecoder.decode("", "");
                    // i counts failures, so the third OutOfMemoryError ends the loop with no
                    // completed render.
                    StringBuilders.appendLog("", "", new StringBuilder(), i, str);
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        // This runs whether or not the render succeeded, since doInBackground returns null either
        // way.
        EditorUtils.setItemFlag(true);
        FilterLayer item = this.item;
        if (item != null) {
            item.setProcessing(false);
        }
        Object callback = this.callback;
        ColorAdjustFragment2 fragment = (ColorAdjustFragment2) callback;
        if (callback instanceof TaskListener) {
            ((TaskListener) callback).onTaskDone();
        }
        fragment.onUndo();
        fragment.onBackPressed();
    }

    @Override
    public final void onPreExecute() {
        if (this.item != null) {
            ((ColorAdjustFragment2) this.callback).hideOverlay();
        }
    }
}
