package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Where a sliding view goes when it leaves its parent (the slide transition's edge calculation). */
public interface TranslationCalculator {
    /** The vertical translation of {@code view} once it has left {@code viewGroup}. */
    float calculateTranslationOffset(ViewGroup viewGroup, View view);

    /** The horizontal translation of {@code view} once it has left {@code parent}. */
    float getTranslationX(ViewGroup parent, View view);
}
