package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * The view of the gallery page shown inside the editor and the free collage (ImageFreeGalleryFragment): what its
 * presenter and the gallery views ask of it (pictures picked, replaced, previewed; permission; page state).
 * I is the picture type of the gallery (GalleryItem).
 */
public interface ImageGalleryView<I> extends MvpView {
    /** A picture was picked to replace the selected photo of the collage. */
    void onImageReplaced(I item);

    /** The selection changed: the picked paths and the picture that changed. */
    void onImagesSelected(ArrayList<String> list, I item);

    /** The selection of the gallery arrived (paths) for the given picture. */
    void onFilePathsReceived(ArrayList<String> filePaths, I item);

    void onImagePicked(I item);

    void onImageClick(I item, View view, ArrayList<I> list, int position);

    boolean onImageLongClick(I item, int[] location);

    /** Whether a tap may be handled now (no replacement running). */
    boolean canGoBack();

    /** The index of the photo being replaced. */
    int getCurrentIndex();

    void onRequestPermission();

    void onApplyResult(boolean applied);

    void onPageSelected(int page);

    void onToggleSelection(boolean selected);

    void onCancel2();

    boolean isGalleryEnabled();

    boolean showInterstitialOnDestroy();

    boolean isBackEnabled();

    boolean isApplyEnabled();
}
