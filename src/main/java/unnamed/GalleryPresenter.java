package unnamed;

import java.util.ArrayList;

// Presenter of the photo picking screen (GalleryFragment): keeps the strip of picked photos, the done button
// and the counter in step with the selection.
public final class GalleryPresenter extends BaseGalleryPresenter {
    public static final String TAG = Strings.decode("", "");

    // Shows the picked photos in the strip; scrolls to position (the last photo when -1) when scroll is set.
    public final void updateSelection(PickedPhotoAdapter adapter, ArrayList<GalleryItem> list, int position, boolean scroll) {
        ArrayList<GalleryItem> items = list != null ? list : new ArrayList<>();
        GalleryPickView pickView = (GalleryPickView) view;
        if (adapter != null) {
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }
        if (pickView == null) {
            return;
        }
        if (scroll && !items.isEmpty()) {
            pickView.scrollToPosition(position >= 0 ? position : items.size() - 1);
        }
        int minCount = AppState.needsTwoImages() ? 2 : 1;
        pickView.setDoneButtonVisible(items.size() >= minCount);
        pickView.updateCounter(items.size());
    }
}
