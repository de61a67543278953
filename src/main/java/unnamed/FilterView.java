package unnamed;

import android.graphics.Bitmap;

/** The filter tool's screen (FilterEditFragment), as its presenter PhotoEditorFragment drives it. */
public interface FilterView extends MvpView {
    /** Loading: show the overlay over the preview. */
    void showOverlayView();

    /** The thumbnails are stale: release the list's cached previews. */
    void releaseAdapter();

    /** The filter item of the current look, or null. */
    ResourceItem getCurrentFilterItem();

    /** The photo's preview bitmap is ready: build the thumbnails with the current look. */
    void onThumbnailReady(String baseKeyPrefix, FilterProperty property, Bitmap thumbnailBitmap);

    /** Show the filter menu (tab) of the screen. */
    void showFilterMenu();

    /** Show the compare button when it applies. */
    void updateCompareVisibility();

    /** The look changed: render it in the GL preview. */
    void onFilterParamsChanged(FilterProperty property);

    /** The look was applied to this sticker photo. */
    void onPhotoApplied(StickerLayer2 data);

    /** The look was applied to all photos: the screen is done. */
    void onDismissed();

    String getFragmentTag();

    void onResourceDownloaded(String path);
}
