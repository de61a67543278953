/*
 * Produces the animated Path for a keyframe. It blends the start and end ShapeData at fraction f
 * into one reused ShapeData, optionally reshapes it with rounded-corner modifiers, then builds a
 * reused Path. Start and end are matched curve by curve, and only the shorter curve count is
 * blended. Each modifier with nonzero roundedness rewrites sharp corners as cubic arcs in its own
 * shapeData. When a value callback is set, the plain start and end paths are also built and the
 * callback's result replaces the computed path.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class PathKeyframeAnimation extends BaseKeyframeAnimation {
    /**
     * Created together with toPath, lazily and only when a value callback exists; they hold the
     * unblended start and end outlines passed to it.
     */
    public Path fromPath;
    /**
     * Reused on every call, so a returned Path's contents change on the next call unless the
     * callback supplies its own.
     */
    public final Path interpolatedPath;
    public final ShapeData interpolatedShape;
    /**
     * RoundedCornersContent entries, applied from last to first.
     */
    public ArrayList pathModifiers;
    public Path toPath;

    public PathKeyframeAnimation(List list) {
        super(list);
        this.interpolatedShape = new ShapeData();
        this.interpolatedPath = new Path();
    }

    @Override
    public final Object interpolateValue(Keyframe keyframe, float f) {
        ShapeData startShape = (ShapeData) keyframe.startValue;
        ShapeData endShape = (ShapeData) keyframe.endValue;
        ShapeData targetShape;
        // A keyframe without an end value holds its start shape, since blending a shape with
        // itself leaves it unchanged at any f.
        if (endShape == null) {
            targetShape = startShape;
        } else {
            targetShape = endShape;
        }
        ShapeData shape = this.interpolatedShape;
        if (shape.initialPoint == null) {
            shape.initialPoint = new PointF();
        }
        // The result is closed if either end shape is closed.
        shape.closed = startShape.closed || targetShape.closed;
        ArrayList startCurves = startShape.curves;
        int startSize = startCurves.size();
        int endSize = targetShape.curves.size();
        ArrayList endCurves = targetShape.curves;
        // A mismatch only warns; blending continues over the shorter count. Example: 5 start
        // curves and 4 end curves give 4 blended curves, and the fifth start curve is dropped.
        if (startSize != endSize) {
            AnimationLogger.warning("Curves must have the same number of control points. Shape 1: " + startCurves.size() + "\tShape 2: " + endCurves.size());
        }
        int min = Math.min(startCurves.size(), endCurves.size());
        ArrayList curves = shape.curves;
        // The reused curve list is grown or trimmed from the end to exactly min, keeping existing
        // curve objects rather than reallocating them.
        if (curves.size() < min) {
            for (int n = curves.size(); n < min; n++) {
                curves.add(new CubicCurveData());
            }
        } else if (curves.size() > min) {
            for (int n = curves.size() - 1; n >= min; n--) {
                curves.remove(curves.size() - 1);
            }
        }
        PointF startPoint = startShape.initialPoint;
        PointF endPoint = targetShape.initialPoint;
        shape.setInitialPoint(ShapeMath.lerp(startPoint.x, endPoint.x, f), ShapeMath.lerp(startPoint.y, endPoint.y, f));
        // Both control points and the vertex of each curve are blended between start and end at
        // fraction f.
        for (int n = curves.size() - 1; n >= 0; n--) {
            CubicCurveData startCurve = (CubicCurveData) startCurves.get(n);
            CubicCurveData endCurve = (CubicCurveData) endCurves.get(n);
            PointF startCp1 = startCurve.controlPoint1;
            PointF endCp1 = endCurve.controlPoint1;
            ((CubicCurveData) curves.get(n)).controlPoint1.set(ShapeMath.lerp(startCp1.x, endCp1.x, f), ShapeMath.lerp(startCp1.y, endCp1.y, f));
            PointF startCp2 = startCurve.controlPoint2;
            PointF endCp2 = endCurve.controlPoint2;
            ((CubicCurveData) curves.get(n)).controlPoint2.set(ShapeMath.lerp(startCp2.x, endCp2.x, f), ShapeMath.lerp(startCp2.y, endCp2.y, f));
            PointF startVertex = startCurve.vertex;
            PointF endVertex = endCurve.vertex;
            ((CubicCurveData) curves.get(n)).vertex.set(ShapeMath.lerp(startVertex.x, endVertex.x, f), ShapeMath.lerp(startVertex.y, endVertex.y, f));
        }
        List modifiers = this.pathModifiers;
        if (modifiers != null) {
            // Because shape is reassigned after each rounding, a later modifier in this loop works
            // on the previous modifier's rounded output.
            for (int n = modifiers.size() - 1; n >= 0; n--) {
                RoundedCornersContent modifier = (RoundedCornersContent) this.pathModifiers.get(n);
                ArrayList points = shape.curves;
                // Shapes with two or fewer curves, and modifiers with roundedness 0, leave the
                // shape as it is.
                if (points.size() > 2) {
                    float radius = (Float) modifier.roundedness.getValue();
                    if (radius != 0.0F) {
                        boolean closed = shape.closed;
                        // Each sharp corner is split into two curves, every other point keeps one
                        int vertexCount = 0;
                        // This first pass only counts output curves so the buffer can be sized
                        // before anything is written.
                        for (int p = points.size() - 1; p >= 0; p--) {
                            CubicCurveData current = (CubicCurveData) points.get(p);
                            CubicCurveData previous = (CubicCurveData) points.get(RoundedCornersContent.floorMod(p - 1, points.size()));
                            PointF vertex;
                            // In an open shape, point 0's corner sits at initialPoint with no
                            // incoming handle, and the first and last points count as ends that
                            // are never rounded.
                            if (p == 0 && !closed) {
                                vertex = shape.initialPoint;
                            } else {
                                vertex = previous.vertex;
                            }
                            PointF inPoint = p == 0 && !closed ? vertex : previous.controlPoint2;
                            PointF outPoint = current.controlPoint1;
                            boolean isEndOfCurve = !shape.closed && (p == 0 || p == points.size() - 1);
                            // A corner is sharp when both its handles coincide with the vertex.
                            // Example: a closed square with four sharp corners gives 8; with one
                            // corner already curved, 7.
                            if (inPoint.equals(vertex) && outPoint.equals(vertex) && !isEndOfCurve) {
                                vertexCount += 2;
                            } else {
                                vertexCount++;
                            }
                        }
                        ShapeData existing = modifier.shapeData;
                        // The modifier's buffer is reused while the count is unchanged and
                        // reallocated otherwise.
                        if (existing == null || existing.curves.size() != vertexCount) {
                            ArrayList list = new ArrayList<>(vertexCount);
                            for (int q = 0; q < vertexCount; q++) {
                                list.add(new CubicCurveData());
                            }
                            modifier.shapeData = new ShapeData(new PointF(0.0F, 0.0F), false, list);
                        }
                        ShapeData roundedShape = modifier.shapeData;
                        roundedShape.closed = closed;
                        PointF initialPoint = shape.initialPoint;
                        roundedShape.setInitialPoint(initialPoint.x, initialPoint.y);
                        ArrayList roundedCurves = roundedShape.curves;
                        boolean shapeClosed = shape.closed;
                        int target = 0;
                        // The second pass writes at target, which advances by 2 per rounded corner
                        // and by 1 otherwise, matching the counted size.
                        for (int p = 0; p < points.size(); p++) {
                            CubicCurveData current = (CubicCurveData) points.get(p);
                            CubicCurveData previous = (CubicCurveData) points.get(RoundedCornersContent.floorMod(p - 1, points.size()));
                            CubicCurveData previousPrevious = (CubicCurveData) points.get(RoundedCornersContent.floorMod(p - 2, points.size()));
                            PointF vertex;
                            if (p == 0 && !shapeClosed) {
                                vertex = shape.initialPoint;
                            } else {
                                vertex = previous.vertex;
                            }
                            PointF inPoint;
                            if (p == 0 && !shapeClosed) {
                                inPoint = vertex;
                            } else {
                                inPoint = previous.controlPoint2;
                            }
                            PointF outPoint = current.controlPoint1;
                            PointF previousVertex = previousPrevious.vertex;
                            boolean isEndOfCurve = !shape.closed && (p == 0 || p == points.size() - 1);
                            if (inPoint.equals(vertex) && outPoint.equals(vertex) && !isEndOfCurve) {
                                float vertexX = vertex.x;
                                float dxToPrevious = vertexX - previousVertex.x;
                                float vertexY = vertex.y;
                                float dyToPrevious = vertexY - previousVertex.y;
                                PointF nextVertex = current.vertex;
                                float dxToNext = nextVertex.x - vertexX;
                                float dyToNext = nextVertex.y - vertexY;
                                float distanceToPrevious = (float) Math.hypot(dxToPrevious, dyToPrevious);
                                float distanceToNext = (float) Math.hypot(dxToNext, dyToNext);
                                // Each fraction is radius over the adjacent edge length, capped at
                                // 0.5, and places the two new points on the edges toward the
                                // previous and next vertex. Example: radius 10 on a 40-unit edge
                                // gives 0.25; on a 12-unit edge 10/12 is capped to 0.5.
                                float previousFraction = Math.min(radius / distanceToPrevious, 0.5F);
                                float nextFraction = Math.min(radius / distanceToNext, 0.5F);
                                float x1 = vertex.x;
                                float newVertex1X = ColorMath.blend(previousVertex.x, x1, previousFraction, x1);
                                float y1 = vertex.y;
                                float newVertex1Y = ColorMath.blend(previousVertex.y, y1, previousFraction, y1);
                                float newVertex2X = ColorMath.blend(nextVertex.x, x1, nextFraction, x1);
                                float newVertex2Y = ColorMath.blend(nextVertex.y, y1, nextFraction, y1);
                                // 0.5519 approximates a circular arc with a cubic curve
                                float controlPoint1X = CurveMath.blend(newVertex1X, x1, 0.5519F, newVertex1X);
                                float controlPoint1Y = CurveMath.blend(newVertex1Y, y1, 0.5519F, newVertex1Y);
                                float controlPoint2X = CurveMath.blend(newVertex2X, x1, 0.5519F, newVertex2X);
                                float controlPoint2Y = CurveMath.blend(newVertex2Y, y1, 0.5519F, newVertex2Y);
                                // floorMod wraps target - 1 to the last output curve when target
                                // is 0; with 8 output curves that is index 7.
                                CubicCurveData previousCurve = (CubicCurveData) roundedCurves.get(RoundedCornersContent.floorMod(target - 1, roundedCurves.size()));
                                CubicCurveData currentCurve = (CubicCurveData) roundedCurves.get(target);
                                // The preceding curve now ends at the first new point with its
                                // handle collapsed there, so the edge runs straight into the arc.
                                previousCurve.controlPoint2.set(newVertex1X, newVertex1Y);
                                previousCurve.vertex.set(newVertex1X, newVertex1Y);
                                // For point 0 the rounded shape starts at the first new point
                                // instead of at the corner.
                                if (p == 0) {
                                    roundedShape.setInitialPoint(newVertex1X, newVertex1Y);
                                }
                                currentCurve.controlPoint1.set(controlPoint1X, controlPoint1Y);
                                CubicCurveData nextCurve = (CubicCurveData) roundedCurves.get(target + 1);
                                currentCurve.controlPoint2.set(controlPoint2X, controlPoint2Y);
                                currentCurve.vertex.set(newVertex2X, newVertex2Y);
                                // The following curve starts from the second new point, so the
                                // next edge leaves the arc straight.
                                nextCurve.controlPoint1.set(newVertex2X, newVertex2Y);
                                target += 2;
                            } else {
                                // A corner that is not rounded copies its original handles and
                                // vertex into the output unchanged and adds one curve.
                                CubicCurveData previousCurve = (CubicCurveData) roundedCurves.get(RoundedCornersContent.floorMod(target - 1, roundedCurves.size()));
                                CubicCurveData currentCurve = (CubicCurveData) roundedCurves.get(target);
                                PointF previousControlPoint2 = previous.controlPoint2;
                                previousCurve.controlPoint2.set(previousControlPoint2.x, previousControlPoint2.y);
                                PointF previousVertexPoint = previous.vertex;
                                previousCurve.vertex.set(previousVertexPoint.x, previousVertexPoint.y);
                                PointF currentControlPoint1 = current.controlPoint1;
                                currentCurve.controlPoint1.set(currentControlPoint1.x, currentControlPoint1.y);
                                target++;
                            }
                        }
                        // Later steps use the modifier's shape; interpolatedShape itself keeps the
                        // unrounded blend.
                        shape = roundedShape;
                    }
                }
            }
        }
        Path path = this.interpolatedPath;
        ShapeMath.buildPath(shape, path);
        if (this.valueCallback != null) {
            // Both paths are allocated on first use together, so toPath is never null past this
            // check.
            if (this.fromPath == null) {
                this.fromPath = new Path();
                toPath = new Path();
            }
            ShapeMath.buildPath(startShape, this.fromPath);
            if (endShape != null) {
                ShapeMath.buildPath(endShape, toPath);
            }
            AnimationValueCallback callback = this.valueCallback;
            float endFrame = keyframe.endFrame;
            Path from = this.fromPath;
            // Without an end value the start path is passed as both ends.
            Path to = endShape == null ? from : toPath;
            float linearProgress = getLinearProgress();
            float progress = this.progress;
            // The callback's result, cast to Path, replaces the built path.
            path = (Path) callback.resolveValue(keyframe.startFrame, endFrame, from, to, f, linearProgress, progress);
        }
        return path;
    }
}
