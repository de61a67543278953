package unnamed;

import android.view.View;

/**
 * The shrinker's merged class of small click handlers of several screens; {@code kind} picks the one.
 * 0: the preview button of a gallery cell (GalleryMultiCheckAdapter) opens the preview of the cell's picture, its
 * image view being the shared element.
 * 26 (the body shape page's item list) is never tapped: only the buttons R.id.dy and R.id.e1, in no layout, fill it.
 * 28 (the tone curve's preset list) is never tapped: nothing fills PresetAdapter.presets, so the list has no cell.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final int kind;
    public final int position;
    public final Object target;
    public final Object item;
    public final Object view;

    public ItemClickHandler(Object target, int kind) {
        this(-1, target, null, null, kind);
    }

    public ItemClickHandler(int position, Object target, Object item, Object view, int kind) {
        this.kind = kind;
        this.position = position;
        this.target = target;
        this.item = item;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                GalleryMultiCheckAdapter adapter = (GalleryMultiCheckAdapter) target;
                adapter.groupView.openPreview((GalleryItem) item, (View) view);
                return;
            }
            default:
                return;
        }
    }
}
