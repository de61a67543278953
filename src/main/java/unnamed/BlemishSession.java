package unnamed;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

/**
 * The working state of the blemish page (BlemishFragment): its activity, the native blemish processor's handle
 * (BlemishProcessor, 0 until made), the picture now and before the last step, and the step history.
 */
public final class BlemishSession {
    public final FragmentActivity activity;
    public long handle;
    public Object currentBitmap;
    public Object previousBitmap;
    public final BlemishEngine history = new BlemishEngine();

    public BlemishSession(FragmentActivity activity, Bitmap original) {
        this.activity = activity;
        history.setBitmap(original);
        this.currentBitmap = history.current();
    }

    public final Bitmap currentBitmap() {
        return (Bitmap) currentBitmap;
    }

    /** The picture the acne view shows: the current step's. */
    public final Bitmap displayImage() {
        Bitmap bitmap = (Bitmap) currentBitmap;
        return bitmap != null && !bitmap.isRecycled() ? bitmap : history.current();
    }
}
