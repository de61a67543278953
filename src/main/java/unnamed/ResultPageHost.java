package unnamed;

/**
 * What the cutout result page (PhotoResultFragment, its buttons in ButtonClickListener) asks of the screen that opened
 * it (CutoutBgFragment2, through TaggedDelegate kind 13): go back to editing the cutout, or drop the result page.
 */
public interface ResultPageHost {
    void onClose();

    void removeProgressFragment();
}
