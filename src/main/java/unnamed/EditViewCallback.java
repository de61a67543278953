package unnamed;

/**
 * The view side of an edit screen, as its presenter drives it: the edit fragments implement it, and a
 * fragment passes loading/progress state on to its host activity through the same interface.
 */
public interface EditViewCallback {
    void onSelectable(boolean selectable);

    void onEditorReady();

    void setMenuEnabled(boolean enabled);

    void setLoading(boolean loading);

    void openActivity(Class cls);

    boolean hasActivityType(Class cls);

    void onPrepare();

    void onHide();

    void onEditDone();

    void onLoadProgress(int progress);

    void onShowItem();

    void onHideItem();

    void refreshViews();

    void onApply();

    void onCancel();

    float getScale();

    void onScaleChanged(int scale);

    void onRestart();

    void onLayerChanged(int opacity, boolean visible, boolean blendMode);

    void onDoodleHide();

    void onHideDoodle();

    void onShowBackground();

    void onHideBackground();

    void onShowOverlay();

    void hideOverlay();

    void setProgressVisible(boolean visible);

    void setPreviewSize(int width, int height);
}
