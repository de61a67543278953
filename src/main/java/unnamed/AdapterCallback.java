package unnamed;

import android.view.View;

/** Taps on the cells of the app's BaseAdapter2 lists, one per {@code kind}: 17, a photo of the sticker panel's "my photos" tab is added to the canvas. */
public final class AdapterCallback implements ViewEventListener {
    public final Object target;
    public final int kind;

    public AdapterCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onViewEvent(BaseAdapter2 adapter, View view, int position) {
        if (kind == 17) {
            PhotoGridFragment fragment = (PhotoGridFragment) target;
            if (fragment.editViewGroup != null && fragment.editViewGroup.isProcessing() && !fragment.editViewGroup.getCounterActive()) {
                return;
            }
            fragment.addStickerToCanvas(position, fragment.getStickerItem(position));
        }
    }
}
