/*
 * Holds a point with an accumulated direction. The constructor normalizes the initial vector, and
 * advance and addDirection add further directions without renormalizing. An exactly opposite
 * addition is replaced by a perpendicular, and flipped is set.
 */
package unnamed;

public final class SegmentDirection {
    public final float originX, originY;
    public float dirX = 0, dirY = 0;
    public boolean flipped = false;

    public SegmentDirection(float x, float y, float vx, float vy) {
        this.originX = x;
        this.originY = y;
        // For example, (3, 4) has length 5 and gives (0.6, 0.8), while a zero vector leaves the
        // direction at (0, 0).
        double l = Math.sqrt(vy * vy + vx * vx);
        if (l != 0.0) {
            this.dirX = (float)(vx / l);
            this.dirY = (float)(vy / l);
        }
    }

    public final void advance(float x, float y) {
        float dx = x - this.originX;
        float dy = y - this.originY;
        double mag = Math.sqrt(dy * dy + dx * dx);
        if (mag != 0.0) {
            dx = (float)(dx / mag);
            dy = (float)(dy / mag);
        }

        float currentX = this.dirX;
        // exactly opposite directions would cancel out, so turn by a right angle instead
        if (dx == -currentX && dy == -this.dirY) {
            this.flipped = true;
            // With direction (1, 0) and a point straight behind the origin, the direction becomes
            // (0, -1).
            this.dirX = -dy;
            this.dirY = dx;
            return;
        }

        this.dirX = currentX + dx;
        this.dirY += dy;
    }

    public final void addDirection(SegmentDirection other) {
        // Comparisons are exact, so nearly opposite directions are summed, and two zero directions
        // also match because -0.0 equals 0.0.
        if (other.dirX == -this.dirX && other.dirY == -this.dirY) {
            float tmp = -other.dirY;
            this.dirX = tmp;
            this.dirY = other.dirX;
            this.flipped = true;
            return;
        }
        this.dirX += other.dirX;
        this.dirY += other.dirY;
    }

    @Override
    public final String toString() {
        return "(" + this.originX + "," + this.originY + " " + this.dirX + "," + this.dirY + ")";
    }
}
