package unnamed;

import android.util.SparseArray;

/**
 * The persons found on the photo of the body reshape screen (BodyShapeEditFragment): one BodyInfo per person index.
 * setCount keeps only the first count persons (0 when the detection failed); clear forgets them all.
 */
public final class BodyCaches {
    /** The persons of the photo being edited. */
    public static final BodyCaches current = new BodyCaches();

    public final SparseArray<BodyInfo> infos = new SparseArray<>();
    public int count;

    /** The stored info of person index, or a new one to fill in and put back. */
    public BodyInfo getInfo(int index) {
        BodyInfo info = infos.get(index);
        return info != null ? info : new BodyInfo();
    }

    public void putInfo(int index, BodyInfo info) {
        infos.put(index, info);
    }

    public void setCount(int count) {
        this.count = count;
        for (int i = infos.size() - 1; i >= 0; i--) {
            if (infos.keyAt(i) >= count) {
                infos.removeAt(i);
            }
        }
    }

    public void clear() {
        infos.clear();
        count = 0;
    }
}
