/*
 * Answers isHtmlSequence with true only for PrecomputedTextWrapper or platform PrecomputedText
 * instances; null or any other sequence gives false.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextChecker extends TabIndicatorUtils {
    @Override
    public final boolean isHtmlSequence(CharSequence sequence) {
        return sequence instanceof PrecomputedTextWrapper || sequence instanceof PrecomputedText;
    }

    public PrecomputedTextChecker(int i) {
        super(i);
    }
}
