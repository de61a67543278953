package unnamed;

/**
 * Small tasks handed to the I/O threads. Kind 9 (splash screen): loads the app preferences from disk so that the
 * first screens read them from memory.
 */
public final class IndexedTask implements Runnable {
    public final int kind;

    public IndexedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                AppPrefs.getPreferences(AppContextProvider.getContext()).getAll();
                return;
            default:
                return;
        }
    }
}
