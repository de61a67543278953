package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The cutouts (subject segmentations) still running for the editor's photos. */
public final class CutoutTasks {
    static final ArrayList<Runnable> pending = new ArrayList<>();

    private CutoutTasks() {
    }

    public static synchronized void add(Runnable task) {
        pending.add(task);
    }

    public static synchronized void finish(Runnable task) {
        pending.remove(task);
    }

    /** The running cutouts; with clear, the list is emptied as well (the cutouts are given up). */
    public static synchronized List<Runnable> getPending(Context context, boolean clear) {
        ArrayList<Runnable> copy = new ArrayList<>(pending);
        if (clear) {
            pending.clear();
        }
        return copy;
    }
}
