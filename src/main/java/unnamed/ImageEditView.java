package unnamed;

/** The editor screen as its presenter (EditImageFragment) sees it: loading, progress and save feedback. */
public interface ImageEditView extends MvpView {
    void onSelectedFilesEmpty();

    void openPendingFeature();

    void cancelLoading();

    void onProStateChanged(boolean isPro);

    void onImageLoaded();

    void onImagesReady();

    void onImageSizeChanged(int width, int height);

    void onRefreshFinished();

    void showLoadingProgress();

    void onProgressUpdate(int progress);

    void finishLoading();

    void updateSaveProgress(int progress, boolean showProHint, boolean showCancelButton);

    void hideSaveLoading();

    void setBottomMenuClickable(boolean clickable);
}
