package unnamed;

import android.view.View;

import java.util.ArrayList;

// What GalleryMultiSelectGroupView tells the screen that shows it (GalleryFragment, ImageFreeGalleryFragment).
public interface OnSelectedImageChangedListener {
    // index of the picture being replaced, -1 when the gallery is not replacing one
    int replaceIndex();

    void onReplace(GalleryItem item);

    void onFolderChanged(String folderName);

    // whether a tap on a picture may be handled now
    boolean canSelect();

    // the camera cell (item type 3) was tapped
    void onCameraClick();

    // the cell of item type 8 was tapped
    void onExtraItemClick();

    boolean isMultiSelectActive();

    void onSelectionChanged(ArrayList<GalleryItem> selected, GalleryItem item);

    void onSingleSelect(GalleryItem item);

    void onPreview(GalleryItem item, View sharedView, ArrayList<GalleryItem> list, int position);

    // a long press on a picture's cell, at the cell's centre on the screen: true when a preview of it opened
    boolean openLongPressPreview(GalleryItem item, int[] location);

    // the finger of that long press was lifted
    void dismissPreviewFragment();
}
