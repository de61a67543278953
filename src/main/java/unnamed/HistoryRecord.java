package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * The removal editor's undo/redo history over its original picture {@code baseImage}: {@code items} (the undo list)
 * holds the steps done, {@code redoList} the undone ones. Callers lock on {@code HistoryRecord.class}.
 */
public class HistoryRecord {
    public Bitmap baseImage;
    public final ArrayList items = new ArrayList();
    public final ArrayList undoList = items;
    public final ArrayList redoList = new ArrayList();

    public HistoryRecord(Bitmap baseImage) {
        this.baseImage = baseImage;
    }

    public boolean canRedo() {
        return !redoList.isEmpty();
    }

    /** The first step: the original picture is its picture. */
    public void addFirstItem(HistoryItem item) {
        item.bitmap = baseImage;
        if (baseImage != null) {
            BitmapIo.save(baseImage, item.getBasePath() + Strings.text("", ""));
        }
        items.add(item);
        redoList.clear();
    }

    /** A step with a new picture (a removal's result) and the strokes bitmap it was made from. */
    public void push(HistoryItem item, Bitmap result, Bitmap pathsBitmap) {
        synchronized (HistoryRecord.class) {
            item.bitmap = result;
            item.pathsBitmap = pathsBitmap;
            if (result != null) {
                BitmapIo.save(result, item.getBasePath() + Strings.text("", ""));
            }
            items.add(item);
            redoList.clear();
        }
    }

    public void save(HistoryItem item, Bitmap result, Bitmap pathsBitmap) {
        push(item, result, pathsBitmap);
    }

    /** The newest picture of the history: the last step that has one, else the original. */
    public Bitmap getLatestBitmap() {
        synchronized (HistoryRecord.class) {
            for (int i = items.size() - 1; i >= 0; i--) {
                HistoryItem item = (HistoryItem) items.get(i);
                if (item.bitmap != null && !item.bitmap.isRecycled()) {
                    return item.bitmap;
                }
                if (!TextUtils.isEmpty(item.fileName)) {
                    Bitmap loaded = BitmapIo.load(item.getDirectory() + File.separator + item.fileName);
                    if (loaded != null) {
                        return loaded;
                    }
                }
            }
        }
        return baseImage;
    }

    public Bitmap getBitmap() {
        return getLatestBitmap();
    }
}
