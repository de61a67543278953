package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * The step history of the blemish page (BlemishSession.history): each removal gives a new picture (setBitmap, kept as
 * a copy); undo and redo step back and forth through them (stepBack / stepForward, then current()).
 */
public final class BlemishEngine implements BitmapSource {
    private final ArrayList<Bitmap> steps = new ArrayList<>();
    private int index = -1;

    /** The picture of the current step, or null before the first one. */
    @Override
    public synchronized Bitmap getBitmap() {
        return current();
    }

    /** A new step: the steps that were undone are dropped, a copy of the picture becomes the current step. */
    @Override
    public synchronized void setBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        while (steps.size() > index + 1) {
            Bitmap dropped = steps.remove(steps.size() - 1);
            if (dropped != null && !dropped.isRecycled()) {
                dropped.recycle();
            }
        }
        Bitmap copy = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
        steps.add(copy);
        index = steps.size() - 1;
    }

    public synchronized Bitmap current() {
        return index >= 0 && index < steps.size() ? steps.get(index) : null;
    }

    /** Whether there is a current step with a usable picture. */
    public synchronized boolean exists() {
        Bitmap bitmap = current();
        return bitmap != null && !bitmap.isRecycled();
    }

    public synchronized boolean canUndo() {
        return index > 0;
    }

    public synchronized boolean canRedo() {
        return index >= 0 && index < steps.size() - 1;
    }

    public synchronized boolean stepBack() {
        if (!canUndo()) {
            return false;
        }
        index--;
        return true;
    }

    public synchronized boolean stepForward() {
        if (!canRedo()) {
            return false;
        }
        index++;
        return true;
    }

    /** Drops all steps and their pictures (the page is gone). */
    public synchronized void clear() {
        for (Bitmap bitmap : steps) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        steps.clear();
        index = -1;
    }
}
