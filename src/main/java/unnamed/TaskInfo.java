package unnamed;

import android.util.SparseArray;

/** One AI cartoon request (CartoonTask): its id and its photos (name/path pairs), with the one being sent now. */
public final class TaskInfo {
    public final int id;
    public final SparseArray<Object> entries = new SparseArray<>();
    public int current;

    public TaskInfo(int id) {
        this.id = id;
    }
}
