package unnamed;

/**
 * Hears the colour picker of the editor canvas (ItemView.startColorPick): each picked pixel colour while the
 * finger moves, and the end of the picking when the page that started it goes.
 */
public interface ColorPickListener {
    void onColorPicked(int color);

    default void onFinish() {
    }
}
