package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The row of tabs of HorizontalTabPageIndicator: a horizontal LinearLayout whose divider, divider padding and
 * divider mode (which dividers show: LinearLayout.SHOW_DIVIDER_* flags) come from the indicator's style
 * (TAB_ATTRS: divider, showDividers, dividerPadding).
 */
public final class TabStrip extends LinearLayout {
    public static final int[] TAB_ATTRS = {android.R.attr.divider, android.R.attr.showDividers, android.R.attr.dividerPadding};
    /** Padding of the dividers at both ends, in pixels. */
    public int dividerPadding;
    /** Which dividers show (LinearLayout.SHOW_DIVIDER_* flags). */
    public int tabMode;

    public TabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getShowDividers() != tabMode) {
            setShowDividers(tabMode);
        }
        if (getDividerPadding() != dividerPadding) {
            setDividerPadding(dividerPadding);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
