/*
 * Easing curve built from a cubic-bezier spec string; interpolate and derivative both search for
 * the curve parameter t whose x matches the input by halving a step, then take a secant between
 * the points at t ± step.
 */
package unnamed;

/**
 * CSS cubic-bezier(x1, y1, x2, y2) easing.
 * Solves for the t parameter given an input progress x,
 * then returns the corresponding y (eased) value.
 */
public final class CubicBezierEasing extends Easing {
    public final double x1, y1, x2, y2;

    public CubicBezierEasing(String spec) {
        this.spec = spec;
        // The four numbers are cut between '(', the three commas and ')'; a missing comma or ')'
        // makes substring throw, and a non-number makes parseDouble throw NumberFormatException.
        int start = spec.indexOf('(');
        int comma1 = spec.indexOf(',', start);
        x1 = Double.parseDouble(spec.substring(start + 1, comma1).trim());
        int comma2 = spec.indexOf(',', comma1 + 1);
        y1 = Double.parseDouble(spec.substring(comma1 + 1, comma2).trim());
        int comma3 = spec.indexOf(',', comma2 + 1);
        x2 = Double.parseDouble(spec.substring(comma2 + 1, comma3).trim());
        int end = spec.indexOf(')', comma3 + 1);
        y2 = Double.parseDouble(spec.substring(comma3 + 1, end).trim());
    }

    @Override
    public final double interpolate(double x) {
        // Inputs outside the open range (0, 1) are clamped to the end points, so the search below
        // only runs strictly inside the curve.
        if (x <= 0.0) return 0.0;
        if (x >= 1.0) return 1.0;
        // Bisect for t where bezierX(t) is close to x
        double step = 0.5;
        double t = 0.5;
        // From t = 0.5 and step 0.5, each pass halves the step before moving t, so t moves by
        // 0.25, 0.125 and so on; after six passes step is 0.0078125 and the loop stops. The search
        // assumes bezierX grows with t.
        while (step > 0.01) {
            double bx = bezierX(t);
            step *= 0.5;
            if (bx < x) t += step; else t -= step;
        }
        // Interpolate y linearly between the bracketing points
        double lo = t - step;
        double xLo = bezierX(lo);
        double hi = t + step;
        double xHi = bezierX(hi);
        double yLo = bezierY(lo);
        // Linear interpolation of y between the points at lo and hi, weighted by where x falls
        // between xLo and xHi.
        return (x - xLo) * (bezierY(hi) - yLo) / (xHi - xLo) + yLo;
    }

    @Override
    public final double derivative(double x) {
        double step = 0.5;
        double t = 0.5;
        // Same search with a finer stop: after thirteen passes step is about 0.000061, and the
        // result is the secant slope dy/dx across t ± step; x is not clamped here.
        while (step > 0.0001) {
            double bx = bezierX(t);
            step *= 0.5;
            if (bx < x) t += step; else t -= step;
        }
        double lo = t - step;
        double xLo = bezierX(lo);
        double hi = t + step;
        double xHi = bezierX(hi);
        double yLo = bezierY(lo);
        return (bezierY(hi) - yLo) / (xHi - xLo);
    }

    public final double bezierX(double t) {
        // Bernstein form with end points fixed at 0 and 1, i.e. 3(1-t)²t·x1 + 3(1-t)t²·x2 + t³; at
        // t = 0.5 this is 0.375·x1 + 0.375·x2 + 0.125.
        double mt = 1.0 - t, mt3 = 3 * mt;
        return mt * mt3 * t * x1 + mt3 * t * t * x2 + t * t * t;
    }

    public final double bezierY(double t) {
        // The same polynomial with y1 and y2 as control coordinates.
        double mt = 1.0 - t, mt3 = 3 * mt;
        return mt * mt3 * t * y1 + mt3 * t * t * y2 + t * t * t;
    }
}
