package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;

/**
 * Presenter of the gallery page inside the editor and the free collage (ImageFreeGalleryFragment): the page's
 * gallery mode and whether the number of pictures picked at once is capped (20) or not.
 */
public class ConfigProvider extends ImageEditPresenter {
    public static final String TAG = Strings.decode("", "");

    /** The gallery mode the page was opened with. */
    public final Object mode;
    /** No cap on the pictures picked at once. */
    public boolean noLimit;
    /** Swaps the editor's current photo for a picked picture (the page's replace mode). */
    public final ImageReplacer imageReplacer = new ImageReplacer(this);

    public ConfigProvider(Object mode) {
        this.mode = mode;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * Off the main thread: reads the result of the camera (request 1: the photo's uri goes to {@code cameraUri})
     * or of the system picker (request 6: the picked pictures), granting read access to their uris.
     */
    public ArrayList handleActivityResult(int requestCode, AtomicReference cameraUri, HostActivity activity,
                                          int resultCode, Uri uri, Intent data) {
        UriGrantTask task = new UriGrantTask(requestCode, cameraUri, this, activity, resultCode, uri, data);
        return (ArrayList) io.reactivex.rxjava3.core.Observable.create(task).blockingFirst(new ArrayList());
    }

    /**
     * Back on the main thread: the camera photo and the picked pictures are added to the page's selection (or, when
     * the page picks a single picture for its caller, the first one is handed back).
     */
    public void onActivityResultLoaded(ArrayList picked, AtomicReference cameraUri) {
        ImageFreeGalleryFragment page = (ImageFreeGalleryFragment) view;
        ArrayList items = picked != null ? new ArrayList(picked) : new ArrayList();
        Object taken = cameraUri.get();
        if (taken instanceof Uri) {
            GalleryItem photo = MediaHelper.toGalleryItem((Uri) taken);
            photo.setSelectState(1);
            items.add(0, photo);
        }
        if (items.isEmpty()) {
            FeedbackUtils.showToast(0, context.getResources().getString(R.string.x4));
            return;
        }
        if (page.isPickerMode()) {
            page.onImagePicked((GalleryItem) items.get(0));
            return;
        }
        GalleryMultiSelectGroupView gallery = page.getGalleryView();
        if (gallery == null) {
            return;
        }
        ArrayList<GalleryItem> selected = gallery.getSelectedInfos();
        GalleryItem last = null;
        for (Object item : items) {
            if (noLimit || selected.size() < 20) {
                last = (GalleryItem) item;
                selected.add(last);
            }
        }
        if (last == null) {
            return;
        }
        gallery.setCurrentImage(last);
        gallery.setSelectedUris(selected);
        ArrayList<String> paths = new ArrayList<>();
        for (GalleryItem item : selected) {
            paths.add(item.getFilePath());
        }
        page.onImagesSelected(paths, last);
    }
}
