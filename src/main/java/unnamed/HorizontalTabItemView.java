/*
 * Single tab view for HorizontalTabPageIndicator. The constructor inflates a layout into this
 * frame and keeps its icon, badge, arrow, container and veil children. onMeasure caps the width at
 * the indicator's tabWidth.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.skydoves.androidveil.VeilLayout;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.HorizontalTabPageIndicator;

public final class HorizontalTabItemView extends FrameLayout {
    public final ImageView iconView;
    public final ImageView badgeView;
    public final ImageView arrowView;
    public final FrameLayout containerView;
    public final VeilLayout veilLayout;

    public int spacing;
    public final HorizontalTabPageIndicator indicator;

    public HorizontalTabItemView(HorizontalTabPageIndicator horizontalTabPageIndicator,
                                 Context context) {
        super(context, null, R.attr.ahi);
        this.indicator = horizontalTabPageIndicator;
        ((LayoutInflater) context.getSystemService(Strings.decode(
                "",
                ""
        ))).inflate(R.layout.eb, this);
        // These lookups work only because the layout was inflated into this view first; each id is
        // expected to exist in that layout.
        this.iconView = (ImageView) findViewById(R.id.a_c);
        this.badgeView = (ImageView) findViewById(R.id.a37);
        this.arrowView = (ImageView) findViewById(R.id.a0r);
        this.containerView = (FrameLayout) findViewById(R.id.a_d);
        this.veilLayout = (VeilLayout) findViewById(R.id.rf);
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // A tabWidth of 0 or less turns the cap off and keeps the natural measurement.
        if (this.indicator.tabWidth > 0) {
            int measuredWidth = getMeasuredWidth();
            int i3 = this.indicator.tabWidth;
            // Example: tabWidth 200 and a natural width of 260 remeasure at exactly 200, while a
            // natural width of 150 is left alone; the height spec is passed through unchanged.
            if (measuredWidth > i3) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(i3, MeasureSpec.EXACTLY), i2);
            }
        }
    }
}
