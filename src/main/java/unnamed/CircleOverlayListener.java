package unnamed;

/**
 * Listens to the face reshape page's circle (CircleOverlayView): when a drag of the circle ends, the view hands the
 * circle over to its listener (a CircleOverlayHandler, which the view reads directly).
 */
public interface CircleOverlayListener {
}
