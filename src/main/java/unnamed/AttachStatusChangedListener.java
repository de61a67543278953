package unnamed;

/** Told when a touch on an editing view ends (the stroke is attached to the image). */
public interface AttachStatusChangedListener {
    /** The editor activity has nothing to do then; the cutout screens override it. */
    default void onAttachStatusChanged(boolean attached, boolean fromUser) {
    }
}
