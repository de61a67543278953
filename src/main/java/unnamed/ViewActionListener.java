package unnamed;

/** Told of the taps on a DragCompareView (its watermark opens the pro page); the enhance page is one. */
public interface ViewActionListener {
}
