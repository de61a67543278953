package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;

/**
 * One step of the removal editor's history: the brush mode it was drawn in, its strokes, and the picture after the
 * step, kept in memory and saved to a file in the history folder under the cache dir.
 */
public class HistoryItem {
    public final boolean eraserMode;
    public final boolean aiMode;
    public ArrayList<MaskStroke> strokes;
    public final String name = String.valueOf(System.nanoTime());
    public String fileName = name + Strings.text("", "");
    public boolean hasMark;
    public boolean isAiResult;
    public String key;
    public Bitmap bitmap;
    public Bitmap pathsBitmap;

    public HistoryItem(boolean eraserMode, boolean aiMode) {
        this.eraserMode = eraserMode;
        this.aiMode = aiMode;
    }

    public String getDirectory() {
        File dir = new File(AppContext.get().getCacheDir(), Strings.text("", ""));
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The item's file path without the extension. */
    public String getBasePath() {
        return getDirectory() + File.separator + name;
    }

    /** The history folder, deleted with the whole history. */
    public String getFilePath() {
        return getDirectory();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
