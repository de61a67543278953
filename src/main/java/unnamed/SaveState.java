package unnamed;

/** Whether a result page has been opened for a save in this session (set when the stitch result page starts). */
public final class SaveState {
    public static boolean started;

    private SaveState() {
    }
}
