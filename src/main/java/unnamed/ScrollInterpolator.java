/*
 * Holds a value range over a time span and computes the starting position once, at construction,
 * through interpolate.
 */
package unnamed;

public final class ScrollInterpolator {

    public final long startValue;
    public long maxValue;
    public long offset;
    public final long startTime;
    public long endTime;
    public final long margin;
    public long minValue;
    public long current;

    public ScrollInterpolator(final long start, final long t1, final long t2, final long min, final long max, final long scrollBarSize) {
        startValue = start;
        startTime = t1;
        offset = 0;
        endTime = t2;
        minValue = min;
        maxValue = max;
        margin = scrollBarSize;
        // Called with the start time as the moment and 0 as the span start.
        current = interpolate(t1, 0, t2, min, max, scrollBarSize);
    }

    // Linear estimate of the position for the given time, clamped to [min, max - 1]
    public static long interpolate(final long time, final long t1, final long t2, final long min, final long max, final long margin) {
        // A range or span narrower than two units returns min, which also avoids dividing by zero
        // below.
        if(min + 1 >= max || t1 + 1 >= t2) {
            return min;
        }
        final long delta = (long) ((time - t1) * ((float) (max - min) / (t2 - t1)));
        // For time 50, a span from 0 to 100, min 0, max 1000 and margin 10: delta is 500, and the
        // result is 0 + 500 − 10 − 25 = 465, inside the clamp range of 0 to 999.
        return DefaultValues.clamp(min + delta - margin - delta / 20, min, max - 1);
    }
}
