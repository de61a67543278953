/*
 * Records a path as a list of line operations alongside a second list of shadow and arc
 * operations, while tracking the pen position and heading in degrees. Callers reset the builder,
 * then call lineTo for each segment; lineTo first bends the heading through turnTo, which may
 * record a corner arc. drawTo replays only the points list, casting each entry to PathTransform
 * and applying it to an android Path through a Matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class ArcPathBuilder {
    public float heading;
    public float penX;
    public float penY;
    public float startRadius;
    public float sweepEnd;
    public Object points;
    public Object arcs;

    public ArcPathBuilder() {
        this.points = new ArrayList<>();
        this.arcs = new ArrayList<>();
        this.reset(0.0F, 270.0F, 0.0F);
    }

    // Leaves every field at its default value.
    public ArcPathBuilder(int i) {}

    public final void drawTo(Matrix matrix, Path path) {
        ArrayList list = (ArrayList) this.points;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ((PathTransform) list.get(i)).applyTo(matrix, path);
        }
    }

    public final void lineTo(float x, float y) {
        LineToPath line = new LineToPath();
        line.x = x;
        line.y = y;
        ((ArrayList) this.points).add(line);
        LinearGradientShadow shadow = new LinearGradientShadow(line, this.penX, this.penY);
        // Both angles are the segment shadow's angle plus 270 degrees. turnTo may record a corner
        // arc from the old heading, and the heading is then set here even when turnTo skipped the
        // turn.
        float startAngle = shadow.getAngle() + 270.0F;
        float endAngle = shadow.getAngle() + 270.0F;
        this.turnTo(startAngle);
        ((ArrayList) this.arcs).add(shadow);
        this.heading = endAngle;
        this.penX = x;
        this.penY = y;
    }

    public final void reset(float startY, float startHeading, float sweep) {
        this.startRadius = startY;
        this.penX = 0.0F;
        this.penY = startY;
        this.heading = startHeading;
        // Example: reset(0, 270, 0), as the no-argument constructor calls it, gives pen (0, 0),
        // heading 270 and sweepEnd 270.
        this.sweepEnd = (startHeading + sweep) % 360.0F;
        ((ArrayList) this.points).clear();
        ((ArrayList) this.arcs).clear();
    }

    public final void turnTo(float angle) {
        if (this.heading != angle) {
            // Adding 360 keeps the sweep positive. Heading 270 to angle 0 gives 90, which is
            // recorded as an arc. Heading 270 to 180 gives 270, which exceeds 180, so no arc is
            // recorded and the heading stays.
            float sweep = (angle - this.heading + 360.0F) % 360.0F;
            if (!(sweep > 180.0F)) {
                float left = this.penX;
                float top = this.penY;
                float right = this.penX;
                float bottom = this.penY;
                // All four bounds are the pen point, so the arc's rectangle has zero width and
                // height.
                ArcShape arc = new ArcShape(left, top, right, bottom);
                arc.startAngle = this.heading;
                arc.sweepAngle = sweep;
                ((ArrayList) this.arcs).add(new RadialShadowDrawer(arc));
                this.heading = angle;
            }
        }
    }
}
