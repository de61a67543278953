package unnamed;

/** Told when the editor's tool panel is shown or hidden (EffectGridFragment shows its tools again on show). */
public interface PanelCallback {
    void onPanelVisibilityChanged(boolean show);
}
