package unnamed;

/**
 * Replaces the editor's current photo with a picture picked in the gallery page (ImageFreeGalleryFragment's
 * "replace" mode). {@code sourceImage} is the editor page whose photo is replaced. replaceImage runs off the main
 * thread and loads the new picture into the photo layer, keeping its place and shape; the results come back on the
 * main thread to onImageReplaced / onReplaceError.
 */
public final class ImageReplacer {
    public static final String TAG = Strings.decode("", "");

    public final ConfigProvider presenter;
    public MultiLayerEditor sourceImage;

    public ImageReplacer(ConfigProvider presenter) {
        this.presenter = presenter;
    }

    /** Loads the picked picture into the photo layer; null (nothing to report) when it cannot be read. */
    public PhotoMaskView replaceImage(EditItem current, GalleryItem item) {
        if (!EditorUtils.isPhotoItem(current) || item == null || item.uri == null) {
            return null;
        }
        PhotoMaskView photo = (PhotoMaskView) current;
        if (!photo.loadImage(item.uri, true)) {
            Logger2.log(TAG, Strings.decode("", ""));
            return null;
        }
        photo.ref = item;
        photo.sourceUri = item.uri;
        photo.imageUri = item.uri;
        photo.modified = true;
        return photo;
    }

    public void onImageReplaced(PhotoMaskView photo) {
        BaseEditFragment2 page = (BaseEditFragment2) presenter.view;
        page.hideLoading();
        if (sourceImage != null) {
            sourceImage.modified = true;
        }
        EditorManager.getInstance().modified = true;
        page.refreshViews();
    }

    public void onReplaceError(Throwable error) {
        Logger2.log(TAG, Strings.decode("", "") + error);
        ((BaseEditFragment2) presenter.view).hideLoading();
    }
}
