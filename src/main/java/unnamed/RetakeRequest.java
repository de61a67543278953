package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The AI retake state of one detected face (RetakeFragment keeps one per face; RetakeSession sends it): the face's
 * picture (saved to {@code path} for the upload), its rectangle and landmarks, the results asked for by style
 * position ({@code pairs}: file and style key) with the one being made now ({@code pairKey}), the style shown
 * ({@code selectedStyle}, -1 none) and the record of the upload ({@code valueHolder}: the picture's file, the state,
 * the uploaded name).
 */
public final class RetakeRequest {
    public final Bitmap faceBitmap;
    public final int faceIndex;
    public final RectF region;
    public final SparseArray<ImageEntry> pairs = new SparseArray<>();
    public final List<String> extraArgs = new ArrayList<>();
    public int pairKey = -1;
    public int selectedStyle = -1;
    /** The face's landmark points as the server reads them. */
    public String text;
    /** The face's picture file (uploaded). */
    public String path;
    public ValueHolder valueHolder;

    public RetakeRequest(Bitmap faceBitmap, int faceIndex, RectF region) {
        this.faceBitmap = faceBitmap;
        this.faceIndex = faceIndex;
        this.region = region == null ? null : new RectF(region);
    }

    /** The folder of this face's files. */
    public String cacheDir() {
        File dir = new File(CacheDirProvider.getCacheDir(), Strings.decode("", ""));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** The face's picture file, written the first time it is asked for. */
    public String getPath() {
        if (path == null && faceBitmap != null && !faceBitmap.isRecycled()) {
            String file = cacheDir() + File.separator + UUID.randomUUID().hashCode();
            if (BitmapIo.save(faceBitmap, file)) {
                path = file;
            }
        }
        return path;
    }

    /** -1: the face's picture file; else the result file of style {@code position} once it is there (null before). */
    public String getResultPath(int position) {
        if (position < 0) {
            return getPath();
        }
        ImageEntry entry = pairs.get(position);
        if (entry == null || !new File(entry.path).exists()) {
            return null;
        }
        return entry.path;
    }

    /** The style key of the result being made now. */
    public String getImageId() {
        ImageEntry entry = pairs.get(pairKey);
        return entry == null ? null : entry.key;
    }

    /** The face goes with its landmarks (else with its rectangle). */
    public boolean isLocal() {
        return !TextUtils.isEmpty(text);
    }
}
