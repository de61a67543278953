/*
 * Holds the paint state of one SVG rendering step: separate fill and stroke Paints, their enable
 * flags and references, a clip flag and filter settings. The copy constructor makes an independent
 * copy of a parent state, so changes to the child leave the parent untouched.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

public final class SvgPaintState {
    public Bounds fillRef;
    public final Paint fillPaint;
    public boolean fillEnabled;
    public Bounds strokeRef;
    public final Paint strokePaint;
    public boolean clipEnabled;
    public boolean strokeEnabled;
    public FilterSettings filter;

    /**
     * Both paints share the same flags and default typeface and differ only in style.
     */
    public SvgPaintState() {
        this.fillPaint = new Paint();
        this.fillPaint.setFlags(385);
        this.fillPaint.setStyle(Paint.Style.FILL);
        Typeface typeface = Typeface.DEFAULT;
        this.fillPaint.setTypeface(typeface);
        this.strokePaint = new Paint();
        this.strokePaint.setFlags(385);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setTypeface(typeface);
        this.filter = FilterSettings.createDefault();
    }

    public SvgPaintState(SvgPaintState svgPaintState) {
        this.fillEnabled = svgPaintState.fillEnabled;
        this.strokeEnabled = svgPaintState.strokeEnabled;
        this.fillPaint = new Paint(svgPaintState.fillPaint);
        this.strokePaint = new Paint(svgPaintState.strokePaint);
        // References stay null in the copy when the source has none.
        if (svgPaintState.fillRef != null) {
            this.fillRef = new Bounds(svgPaintState.fillRef);
        }
        if (svgPaintState.strokeRef != null) {
            this.strokeRef = new Bounds(svgPaintState.strokeRef);
        }
        this.clipEnabled = svgPaintState.clipEnabled;
        try {
            // If cloning fails, the error is logged and the copy falls back to default filter
            // settings rather than sharing the parent's object.
            this.filter = (FilterSettings)svgPaintState.filter.clone();
            return;
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            Log.e("SVGAndroidRenderer", "Unexpected clone error", cloneNotSupportedException);
            this.filter = FilterSettings.createDefault();
            return;
        }
    }
}
