package unnamed;

import java.util.ArrayList;

// The photo picking screen as its presenter (GalleryPresenter) sees it; it also takes the gallery view's events.
public interface GalleryPickView extends MvpView, OnSelectedImageChangedListener {
    void setSelectedUris(ArrayList<GalleryItem> list);

    void onAddPaths(ArrayList<GalleryItem> filePaths, GalleryItem addPath);

    int getSelectedCount();

    void onImageAdded(GalleryItem item);

    boolean openLongPressPreview(GalleryItem info, int[] location);

    void dismissPreviewFragment();

    void updateCounter(int count);

    void setDoneButtonVisible(boolean visible);

    void scrollToPosition(int position);
}
