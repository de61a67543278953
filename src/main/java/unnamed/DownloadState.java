package unnamed;

import android.graphics.Bitmap;
import android.util.SparseArray;

import java.io.File;

/**
 * One detected face of FaceRefineFragment: its cut-out bitmap and face record, the results per AI style
 * ({@code styleResults}, by style index), the style shown ({@code selectedStyle}, -1 none) and the one being made
 * ({@code pendingStyle}).
 */
public final class DownloadState {
    public final Bitmap bitmap;
    public final FaceItem face;
    public final SparseArray<FaceImages> styleResults = new SparseArray<>();
    public int selectedStyle = -1;
    public int pendingStyle = -1;
    /** The AI session of this face (PhotoDownloadWorker.updateRecord: label, count, session id in value). */
    public ValueHolder holder;

    public DownloadState(Bitmap bitmap, FaceItem face) {
        this.bitmap = bitmap;
        this.face = face;
    }

    /** The strength set for style {@code style} (100 when that style has no result yet). */
    public int intensityOf(int style) {
        FaceImages images = styleResults.get(style);
        return images != null ? images.intensity : 100;
    }

    /** The folder for this face's results (made when missing). */
    public String cacheDir() {
        File dir = new File(CacheDirProvider.getCacheDir(), "refine" + File.separator + System.identityHashCode(this));
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
