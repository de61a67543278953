/*
 * Transition path motion that moves along a pattern curve instead of a straight line. The
 * constructor reads the pattern string from XML attributes, and setPattern normalizes the parsed
 * path into patternPath as a unit chord from (0,0) to (1,0). getPath then scales, rotates and
 * translates that unit pattern so its ends meet the requested start and end points. Both methods
 * overwrite the shared matrix field before using it, so it carries no state between calls.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;

import androidx.core.content.res.TypedArrayUtils;
import androidx.transition.PathMotion;

import org.xmlpull.v1.XmlPullParser;

public final class PatternMotion extends PathMotion {
    public final Path patternPath = new Path();
    public final Matrix matrix = new Matrix();

    @Override
    public final Path getPath(float startX, float startY, float endX, float endY) {
        // Example: start (10,20) and end (13,24) give length 5 and an angle of about 53.13
        // degrees, so the pattern end (1,0) scales to (5,0), rotates to (3,4) and translates to
        // (13,24).
        float dx = endX - startX;
        float dy = endY - startY;
        float length = (float) Math.sqrt((dy * dy) + (dx * dx));
        double atan2 = Math.atan2(dy, dx);
        Matrix matrix = this.matrix;
        // The order matters: scale, then rotate about the origin, then translate. Translating
        // earlier would rotate the path around the wrong point.
        matrix.setScale(length, length);
        matrix.postRotate((float) Math.toDegrees(atan2));
        matrix.postTranslate(startX, startY);
        Path path = new Path();
        this.patternPath.transform(matrix, path);
        return path;
    }

    public PatternMotion(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, TransitionUtils.PATTERN_PATH_ATTRS);
        try {
            // If the attribute is missing, the constructor throws, and the finally block still
            // recycles the TypedArray.
            String s = TypedArrayUtils.getNamedString(obtainStyledAttributes, (XmlPullParser) attributeSet, "patternPathData", 0);
            if (s == null) {
                throw new RuntimeException("pathData must be supplied for patternPathMotion");
            }
            setPattern(Strings.parsePath(s));
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    /** Normalizes the given path so that it runs from (0, 0) to (1, 0) and stores it as the pattern. */
    public final void setPattern(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        float[] point = new float[2];
        // getPosTan at the full length gives the end point and at 0 gives the start point; the
        // point array is reused for both.
        pathMeasure.getPosTan(length, point, null);
        float endX = point[0];
        float endY = point[1];
        pathMeasure.getPosTan(0.0f, point, null);
        float startX = point[0];
        float startY = point[1];
        // A pattern that ends where it starts has a zero chord, which would make the scale below
        // infinite, so it is rejected.
        if (startX == endX && startY == endY) {
            throw new IllegalArgumentException("pattern must not end at the starting point");
        } else {
            Matrix matrix = this.matrix;
            // Example: a pattern from (2,2) to (2,6) is translated by (-2,-2) and scaled by 1/4,
            // then rotated by -90 degrees, so its end goes from (0,4) to (0,1) to (1,0).
            matrix.setTranslate(-startX, -startY);
            float dx = endX - startX;
            float dy = endY - startY;
            float scale = 1.0f / ((float) Math.sqrt((dy * dy) + (dx * dx)));
            matrix.postScale(scale, scale);
            matrix.postRotate((float) Math.toDegrees(-Math.atan2(dy, dx)));
            path.transform(matrix, this.patternPath);
        }
    }
}
