/*
 * Maps each ImageView.ScaleType ordinal to a case number for switch statements: FIT_CENTER 1,
 * FIT_START 2, FIT_END 3, FIT_XY 4. Every other scale type keeps 0.
 */
package unnamed;

import android.widget.ImageView;

public abstract class ImageViewScaleTypeMap {
    // Switch indices for the FIT_* scale types; entries missing at runtime are skipped.
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        // The array is sized by the enum's runtime length, so every ordinal is a valid index.
        int[] ordinals = new int[ImageView.ScaleType.values().length];
        try {
            ordinals[ImageView.ScaleType.FIT_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ImageView.ScaleType.FIT_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ImageView.ScaleType.FIT_XY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$android$widget$ImageView$ScaleType = ordinals;
    }
}
