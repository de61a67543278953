package unnamed;

/** The progress (0..100) of a running online task, sent over the event bus to the loading dialog. */
public final class ParcelableZero {
    public final int progress;

    public ParcelableZero(int progress) {
        this.progress = progress;
    }
}
