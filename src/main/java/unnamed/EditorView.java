package unnamed;

/**
 * The editor screen as the image-edit presenter (ImageEditPresenter) drives it: menus and modes, preview refresh,
 * progress and leaving the editor. The editor activity is the presenter's view and implements it.
 */
public interface EditorView {
    void clearMenu();

    void showMenu();

    void enableMenu();

    void setMenuEnabled(boolean enabled);

    void showEmptyState();

    void showCropMode();

    void showNormalMode();

    void showToolbar();

    void updateToolbar();

    void setInteractive(boolean interactive);

    void prepareView();

    void refreshView();

    void reloadImage();

    void updatePreview();

    void setPreviewSize(int width, int height);

    void updateProgress(int progress);

    float getScale();

    boolean isFragmentShown(Class fragmentClass);

    /** A layer of the given kind (1 filter, 2 effect) changed. */
    void onLayerChanged(int kind, boolean refresh, boolean record);

    void closeEditor();

    void finishEditing();

    void finishWithResult();
}
