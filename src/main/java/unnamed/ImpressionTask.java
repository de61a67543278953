package unnamed;

import android.util.SparseArray;

// One AI "impression" job: the picked photos (ImageItem by index), the one being processed, and the
// name/label the upload was recorded under (ImpressionLoader.recordImpression).
public final class ImpressionTask {
    public final SparseArray items = new SparseArray();
    public int index;
    public ValueHolder valueHolder;
}
