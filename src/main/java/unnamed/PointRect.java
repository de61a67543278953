/*
 * Value object holding a rectangle and two float offsets, with equality, hash and text forms built
 * from all three fields.
 */
package unnamed;

import android.graphics.RectF;
import kotlin.jvm.internal.Intrinsics;

public final class PointRect {
    public final RectF bounds;
    public final float offsetX;
    public final float offsetY;

    public PointRect(RectF bounds, float offsetX, float offsetY) {
        Strings.decode("", "");
        this.bounds = bounds;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointRect)) {
            return false;
        }
        PointRect pointRect = (PointRect) other;
        // Float.compare makes NaN offsets equal to each other and keeps 0.0 distinct from -0.0,
        // which matches Float.hashCode used below.
        return Float.compare(this.offsetX, pointRect.offsetX) == 0 && Float.compare(this.offsetY, pointRect.offsetY) == 0 && Intrinsics.areEqual(this.bounds, pointRect.bounds);
    }

    @Override
    public final int hashCode() {
        // The offsetX hash times 31 is passed with offsetY to ListUtils.combineHash, and the
        // bounds hash is added to the result; bounds must be non-null here.
        int result = Float.hashCode(this.offsetX) * 31;
        int combined = ListUtils.combineHash(this.offsetY, result, 31);
        return this.bounds.hashCode() + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(Strings.decode("", ""));
        // Both offsets are appended first, then the bounds in their own string form.
        ListUtils.appendFloat(this.offsetX, "", "", sb);
        ListUtils.appendFloat(this.offsetY, "", "", sb);
        return sb.append(this.bounds).append(Strings.decode("", "")).toString();
    }
}
