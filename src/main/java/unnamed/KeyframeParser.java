/*
 * Reads one animation keyframe from a JSON reader and builds a Keyframe from it. With spline and
 * animated, parseKeyframe reads the full keyframe object, where control points come either as
 * single points or split into separate x and y curves. With spline alone it reads one pair of
 * control points, and without spline it parses a bare value into a static keyframe. Values go
 * through the given ValueParser with scale. Control points become PathInterpolator curves through
 * createInterpolator, and a hold flag keeps the start value.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

public abstract class KeyframeParser {

    /**
     * Key order matters because selectName returns the index: t is 0 (start frame), s 1, e 2, o 3,
     * i 4, h 5, to 6 and ti 7, matching the cases below.
     */
    public static final JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");
    /**
     * Index 0 is x and 1 is y in the split control point objects.
     */
    public static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");
    /**
     * Shared default, used when no complete control pair is read and for hold keyframes.
     */
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    /**
     * animated has effect only together with spline; scale applies to values and tangents, and
     * also to the o and i points in the animated branch.
     */
    public static Keyframe parseKeyframe(JsonReader reader, Composition composition, float scale, ValueParser valueParser, boolean spline, boolean animated) {

        BaseInterpolator interpolator = LINEAR_INTERPOLATOR;

        if (spline && animated) {
            reader.beginObject();
            Object startValue = null;
            float startFrame = 0;
            Object endValue = null;
            boolean holdFrom = false;

            PointF outTangent = null;
            PointF inTangent = null;
            PointF controlPoint = null;
            PointF interpolatorPoint = null;
            PointF xInterpolatorPoint = null;
            PointF yInterpolatorPoint = null;
            PointF xControlPoint = null;
            PointF yControlPoint = null;

            // Keys may come in any order and unknown keys are skipped, so an absent field keeps
            // its initial value.
            while (reader.hasNext()) {
                switch (reader.selectName(KEYFRAME_NAMES)) {
                    case 0:
                        startFrame = (float) reader.nextDouble();
                        break;
                    case 1:
                        startValue = valueParser.parse(reader, scale);
                        break;
                    case 2:
                        endValue = valueParser.parse(reader, scale);
                        break;
                    // Key o gives the first control point, either combined or split per axis.
                    case 3:
                        // 3: an object with separate "x" and "y" values follows, 7: a number follows
                        if (reader.peek() == 3) {
                            reader.beginObject();
                            float x1 = 0.0F;
                            float y1 = 0.0F;
                            float x2 = 0.0F;
                            float y2 = 0.0F;
                            // Each axis value is either a number used for both curves or an array
                            // whose second element defaults to the first.
                            while (reader.hasNext()) {
                                switch (reader.selectName(POINT_NAMES)) {
                                    case 0:
                                        // A bare number such as 0.5 sets both x1 and x2 to 0.5.
                                        if (reader.peek() == 7) {
                                            x2 = (float) reader.nextDouble();
                                            x1 = x2;
                                        } else {
                                            // Array form: [0.2, 0.4] gives x1 0.2 and x2 0.4,
                                            // while [0.2] gives 0.2 for both.
                                            reader.beginArray();
                                            x1 = (float) reader.nextDouble();
                                            if (reader.peek() == 7) {
                                                x2 = (float) reader.nextDouble();
                                            } else {
                                                x2 = x1;
                                            }
                                            reader.endArray();
                                        }
                                        break;
                                    case 1:
                                        if (reader.peek() == 7) {
                                            y2 = (float) reader.nextDouble();
                                            y1 = y2;
                                        } else {
                                            reader.beginArray();
                                            y1 = (float) reader.nextDouble();
                                            if (reader.peek() == 7) {
                                                y2 = (float) reader.nextDouble();
                                            } else {
                                                y2 = y1;
                                            }
                                            reader.endArray();
                                        }
                                        break;
                                    default:
                                        reader.skipValue();
                                }
                            }
                            // The first elements form the control point of the x curve and the
                            // second elements that of the y curve; for x [0.2, 0.4] and y [0.1,
                            // 0.9] these are (0.2, 0.1) and (0.4, 0.9).
                            xInterpolatorPoint = new PointF(x1, y1);
                            yInterpolatorPoint = new PointF(x2, y2);
                            reader.endObject();
                        } else {
                            interpolatorPoint = PointParser.parse(reader, scale);
                        }
                        break;
                    // Key i gives the second control point, read the same way as o.
                    case 4:
                        if (reader.peek() == 3) {
                            reader.beginObject();
                            float x1 = 0.0F;
                            float y1 = 0.0F;
                            float x2 = 0.0F;
                            float y2 = 0.0F;
                            while (reader.hasNext()) {
                                switch (reader.selectName(POINT_NAMES)) {
                                    case 0:
                                        if (reader.peek() == 7) {
                                            x2 = (float) reader.nextDouble();
                                            x1 = x2;
                                        } else {
                                            reader.beginArray();
                                            x1 = (float) reader.nextDouble();
                                            if (reader.peek() == 7) {
                                                x2 = (float) reader.nextDouble();
                                            } else {
                                                x2 = x1;
                                            }
                                            reader.endArray();
                                        }
                                        break;
                                    case 1:
                                        if (reader.peek() == 7) {
                                            y2 = (float) reader.nextDouble();
                                            y1 = y2;
                                        } else {
                                            reader.beginArray();
                                            y1 = (float) reader.nextDouble();
                                            if (reader.peek() == 7) {
                                                y2 = (float) reader.nextDouble();
                                            } else {
                                                y2 = y1;
                                            }
                                            reader.endArray();
                                        }
                                        break;
                                    default:
                                        reader.skipValue();
                                }
                            }
                            // These pair with the split o points to build the per-axis
                            // interpolators.
                            xControlPoint = new PointF(x1, y1);
                            yControlPoint = new PointF(x2, y2);
                            reader.endObject();
                        } else {
                            controlPoint = PointParser.parse(reader, scale);
                        }
                        break;
                    case 5:
                        // Only the number 1 turns hold on.
                        holdFrom = reader.nextInt() == 1;
                        break;
                    case 6:
                        // Tangents are stored on the keyframe as parsed and take no part in the
                        // interpolator.
                        outTangent = PointParser.parse(reader, scale);
                        break;
                    case 7:
                        inTangent = PointParser.parse(reader, scale);
                        break;
                    default:
                        reader.skipValue();
                }
            }

            // Closes the keyframe object so the reader is positioned for the next keyframe.
            reader.endObject();

            BaseInterpolator xInterpolator = null;
            BaseInterpolator yInterpolator = null;

            // Hold wins over any control points: the end value becomes the start value, so the
            // keyframe does not change across its span.
            if (holdFrom) {
                interpolator = LINEAR_INTERPOLATOR;
                endValue = startValue;
            } else if (interpolatorPoint != null && controlPoint != null) {
                interpolator = createInterpolator(interpolatorPoint, controlPoint);
            } else if (xInterpolatorPoint != null && yInterpolatorPoint != null && xControlPoint != null && yControlPoint != null) {
                xInterpolator = createInterpolator(xInterpolatorPoint, xControlPoint);
                yInterpolator = createInterpolator(yInterpolatorPoint, yControlPoint);
                // Null signals that the separate x and y interpolators apply instead.
                interpolator = null;
            }

            Keyframe keyframe;
            // Uses the two-interpolator constructor only when both axis curves exist.
            if (xInterpolator != null && yInterpolator != null) {
                keyframe = new Keyframe(composition, startValue, endValue, xInterpolator,
                        yInterpolator, startFrame);
            } else {
                keyframe = new Keyframe(composition, startValue, endValue, interpolator,
                        startFrame, null);
            }

            keyframe.outTangent = outTangent;
            keyframe.inTangent = inTangent;
            return keyframe;
        }

        // Spline without animated: o and i are single points read with scale 1, and no split form
        // is accepted.
        if (spline) {

            reader.beginObject();

            Object start = null;
            Object end = null;
            float startFrame = 0;
            boolean hold = false;

            PointF inPoint = null;
            PointF outPoint = null;
            PointF outTangent = null;
            PointF inTangent = null;

            while (reader.hasNext()) {

                switch (reader.selectName(KEYFRAME_NAMES)) {
                    case 0:
                        startFrame = (float) reader.nextDouble();
                        break;
                    case 1:
                        start = valueParser.parse(reader, scale);
                        break;
                    case 2:
                        end = valueParser.parse(reader, scale);
                        break;
                    case 3:
                        inPoint = PointParser.parse(reader, 1);
                        break;
                    case 4:
                        outPoint = PointParser.parse(reader, 1);
                        break;
                    case 5:
                        hold = reader.nextInt() == 1;
                        break;
                    case 6:
                        outTangent = PointParser.parse(reader, scale);
                        break;
                    case 7:
                        inTangent = PointParser.parse(reader, scale);
                        break;
                    default:
                        reader.skipValue();
                }
            }

            reader.endObject();

            // As in the animated branch, hold forces end to start and keeps the linear
            // interpolator; without a full o and i pair the linear default stays.
            if (hold) {
                end = start;
                interpolator = LINEAR_INTERPOLATOR;
            } else if (inPoint != null && outPoint != null) {
                interpolator = createInterpolator(inPoint, outPoint);
            }

            Keyframe keyframe = new Keyframe(composition, start, end, interpolator, startFrame, null);
            keyframe.outTangent = outTangent;
            keyframe.inTangent = inTangent;
            return keyframe;
        }

        // Without spline the reader holds a bare value rather than a keyframe object, so the
        // keyframe is built from the parsed value alone.
        Object start = valueParser.parse(reader, scale);
        return new Keyframe(start);
    }

    /**
     * Clamps both control points in place, which changes the caller's PointF objects, then builds
     * a cubic PathInterpolator; for example (1.5, 200) becomes (1, 100) before use.
     */
    public static BaseInterpolator createInterpolator(PointF controlPoint1, PointF controlPoint2) {

        controlPoint1.x = MathUtils2.clamp(controlPoint1.x, -1f, 1f);
        controlPoint1.y = MathUtils2.clamp(controlPoint1.y, -100f, 100f);
        controlPoint2.x = MathUtils2.clamp(controlPoint2.x, -1f, 1f);
        controlPoint2.y = MathUtils2.clamp(controlPoint2.y, -100f, 100f);

        SharedData data = SharedDataHolder.INSTANCE;

        BaseInterpolator interpolator;
        try {
            // PathInterpolator throws IllegalArgumentException for curves it rejects, such as a
            // path that loops back on itself.
            interpolator = new PathInterpolator(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y);
        } catch (IllegalArgumentException exception) {

            // For a loop, x1 is capped at 1 and x2 raised to at least 0, and the curve is built
            // again; any other rejection falls back to linear.
            if ("The Path cannot loop back on itself.".equals(exception.getMessage())) {
                interpolator = new PathInterpolator(Math.min(controlPoint1.x, 1f),
                        controlPoint1.y, Math.max(controlPoint2.x, 0f), controlPoint2.y);
            } else {
                interpolator = new LinearInterpolator();
            }
        }

        return interpolator;
    }
}
