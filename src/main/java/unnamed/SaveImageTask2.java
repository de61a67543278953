package unnamed;

public final class SaveImageTask2 extends SimpleAsyncTask<Void, Void, Void> {
    public FilterProperty property;
    public TaskCallback callback;
    public PhotoEditItem item;

    @Override
    public final Void doInBackground(Void[] values) {
        PhotoEditItem item = this.item;
        if (item != null) {
            int i = 0;
            // retries up to three times when the bitmap update runs out of memory
            while (i <= 2) {
                try {
                    item.layerParams.property = this.property;
                    item.setBusy(false);
                    Logger4.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    break;
                } catch (OutOfMemoryError unused) {
                    Logger4.log(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    item.refresh();
                    System.gc();
                    i++;
                    String str = StringDecoder.decode("", "");
                    StringBuilders.appendLog("", "", new StringBuilder(), i, str);
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        EditorUtils.setItemFlag(true);
        PhotoEditItem item = this.item;
        if (item != null) {
            item.setLoading(false);
        }
        TaskCallback callback = this.callback;
        ColorAdjustFragment2 fragment = (ColorAdjustFragment2) callback;
        if (!ObjectChecks.areEqual(fragment.targetClass, TaskListener.class)) {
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
