package unnamed;

import android.graphics.RectF;

/** One person found on the photo: its body landmarks, its bounds, and the size of the photo they refer to. */
public final class BodyInfo {
    public float[] landmarks;
    public final RectF bounds = new RectF();
    public int imageWidth;
    public int imageHeight;
}
