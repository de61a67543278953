package unnamed;

/** The player's default settings (the legal-text page reads the shared instance; no setting is read from it). */
public final class PlaybackDefaults {
    public static final PlaybackDefaults instance = new PlaybackDefaults();

    private PlaybackDefaults() {
    }
}
