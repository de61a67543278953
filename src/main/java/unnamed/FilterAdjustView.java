package unnamed;

import android.graphics.Bitmap;

/**
 * The filter-adjust screen (FilterEditFragment2) as its sub-pages (tone curve, colour, selective) and its loaders
 * reach it: a sticker photo was picked, the look changed (render it), a look finished loading with its preview, and
 * the source of the selective preview.
 */
public interface FilterAdjustView {
    void onStickerSelected(StickerLayer2 item);

    void onFilterParamsChanged(FilterProperty property);

    void onFilterChanged(String filterId, FilterProperty property, Bitmap bitmap);

    ImageSource3 getPreviewCallback();
}
