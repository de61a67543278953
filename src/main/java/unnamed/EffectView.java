package unnamed;

import android.graphics.Rect;

/** The view side of the AI enhance page (EffectPresenter's view; EffectFragment). */
public interface EffectView extends MvpView {
    void onHideDoodle();

    void onApply();

    void setHintVisible(boolean visible);

    void setItemFreezed(boolean freezed);

    void onScaleChanged(int scale);

    void restorePreviewLayout(boolean animate);

    void onUndo();

    void openPage(Class cls);

    void hideOverlay();

    void onDoodleHide();

    Rect getPreviewBounds();

    void onHideBackground();
}
