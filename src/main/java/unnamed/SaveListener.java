package unnamed;

/**
 * Told by an ImageSaver how a save goes: it starts ({@code saving} false when the output is there already and
 * nothing has to be written), and it ends (code 0 and the written file, or an error code).
 */
public interface SaveListener {
    void onStart(boolean saving);

    void onFinished(int code, String path);
}
