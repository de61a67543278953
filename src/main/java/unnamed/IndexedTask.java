package unnamed;

/**
 * Small tasks handed to the I/O threads. Kinds 9 (splash screen) and 10 (DummyActivity): load the update check's preferences from disk so
 * that the splash reads them from memory.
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
            case 10:
                android.content.Context context = ContextHolder.getAppContext();
                if (context != null) FlowUtils.getPreferences(context).getAll();
                return;
            default:
                return;
        }
    }
}
