package unnamed;

/** Told when an image saver starts (busy = true) or stops working, so the screen can lock its controls. */
public interface BusyStateListener {
    void onBusyChanged(boolean busy);
}
