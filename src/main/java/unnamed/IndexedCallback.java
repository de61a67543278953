package unnamed;

/** A list item was picked, by position, one per {@code kind}: 27, a preset of the body preset page (ReshapeFragment3). */
public final class IndexedCallback {
    public final Object target;
    public final int kind;

    public IndexedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onItemSelected(int position) {
        if (kind != 27) {
            return;
        }
        ReshapeFragment3 fragment = (ReshapeFragment3) target;
        ReshapeViewModel list = fragment.getViewModel();
        ProductInfo info = list.getCurrentProductInfo();
        if (info == null) {
            return;
        }
        // the preset's last strength comes back (0 the first time) and is applied
        Object saved = fragment.lastProgressByKey.get(list.selectedKey);
        int progress = saved instanceof Integer ? (Integer) saved : 0;
        fragment.applyProgressToParams(progress, fragment.adjustedParams, info);
        fragment.updateApplyState(false);
    }
}
