package unnamed;

/** What the editor's tool pages ask of the editor activity that hosts them. */
public interface EditHostCallback {
    void requestRender(int type);

    void requestFullRender();

    void closeFragment(Class fragmentClass);

    boolean isFragmentAdded(Class fragmentClass);

    BitmapCache2 getBitmapCache();

    int getTopOffset();

    float getContentScale();

    void showOriginImage(boolean show);

    void refreshOriginImage();

    void hideDoodle();

    void goneDoodleView();

    void hideItemView();

    void showBackgroundView();

    void hideBackgroundView();

    void updateUndoRedoState();

    void hideCollageMenu(boolean clearSelection);
}
