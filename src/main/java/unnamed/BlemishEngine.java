package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * A step history of pictures: the blemish page's removals (BlemishSession.history), the wrinkle page's results and an
 * item's eraser masks (EditItem.history). Each step gives a new picture (setBitmap, kept as a copy); undo and redo step
 * back and forth through them (stepBack / stepForward, then current()); reset goes back to the first.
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
        dropStepsAfter(index);
        Bitmap copy = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
        steps.add(copy);
        index = steps.size() - 1;
    }

    public synchronized Bitmap current() {
        return index >= 0 && index < steps.size() ? steps.get(index) : null;
    }

    /** The picture of the current step (the eraser's mask), or null before the first one. */
    public synchronized Bitmap currentBitmap() {
        return current();
    }

    /** Back to the first step, the later ones dropped; false when there was no later step. */
    public synchronized boolean reset() {
        if (steps.size() <= 1) {
            return false;
        }
        dropStepsAfter(0);
        index = 0;
        return true;
    }

    /** The steps after the given one go, their pictures recycled. */
    private void dropStepsAfter(int step) {
        while (steps.size() > step + 1) {
            Bitmap dropped = steps.remove(steps.size() - 1);
            if (dropped != null && !dropped.isRecycled()) {
                dropped.recycle();
            }
        }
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
