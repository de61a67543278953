/*
 * Background task that sets pendingResult as the filter property of a FilterLayer and re-renders
 * the layer, retrying after OutOfMemoryError. onPreExecute hides the host overlay and
 * doInBackground renders. onPostExecute sets an editor flag, clears the layer's processing state
 * and refreshes the host preview, then calls onUndo and onBackPressed. onPostExecute casts host to
 * both AdjustFilterFragment and BaseEditFragment2 even when fragment is null.
 */
package unnamed;

public final class MemoryRetryTask extends BackgroundTask2 {
    public ActivityHost host;
    public FilterLayer fragment;
    public FilterProperty pendingResult;

    @Override
    public final Object doInBackground(Object[] objArr) {
        Void[] voidArr = (Void[]) objArr;
        FilterLayer filterLayer = this.fragment;
        if (filterLayer != null) {
            int i = 0;
            // up to three attempts, freeing memory after each OutOfMemoryError
            while (i <= 2) {
                try {
                    FilterProperty filterProperty = this.pendingResult;
                    EditParams filterHolder = filterLayer.filterParams;
                    // The property is stored before each render, so a retry renders the same
                    // property again.
                    filterHolder.filterProperty = filterProperty;
                    filterLayer.updateRender(false);
                    AppLog.log(StringCodec.decode("", ""),
                            StringCodec.decode("",
                            ""));
                    return null;
                } catch (OutOfMemoryError unused) {
                    AppLog.log(StringCodec.decode("", ""),
                            StringCodec.decode("",
                            ""));
                    // The layer's cache is cleared and a GC is requested before the next attempt.
                    // After the third failure the loop ends and null is returned without a
                    // finished render.
                    filterLayer.clearCache();
                    System.gc();
                    i++;
                    String message = StringCodec.decode("", "");
                    LogHelper.appendLog("", "",
                            new StringBuilder(), i, message);
                }
            }
            return null;
        }
        // With no layer, nothing is rendered.
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Void result = (Void) obj;
        EditorUtils.setItemFlag(true);
        FilterLayer filterLayer = this.fragment;
        if (filterLayer != null) {
            filterLayer.setProcessing(false);
        }
        ActivityHost activityHost = this.host;
        ((AdjustFilterFragment) activityHost).updatePreviewVisibility();
        BaseEditFragment2 baseEditFragment2 = (BaseEditFragment2) activityHost;
        baseEditFragment2.onUndo();
        baseEditFragment2.onBackPressed();
    }

    @Override
    public final void onPreExecute() {
        if (this.fragment != null) {
            ((BaseEditFragment2) this.host).hideOverlay();
        }
    }
}
