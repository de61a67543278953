/*
 * Immutable value holding four edge coordinates and an elevation, with equality and hashing over
 * all five.
 */
package unnamed;

public final class FiveFloats {

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final float elevation;

    public FiveFloats(float left, float top, float right, float bottom, float elevation) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.elevation = elevation;
    }

    /**
     * Float.compare treats NaN as equal to NaN and keeps 0.0f and -0.0f apart. Float.hashCode
     * follows the same bit-based rule, so equal objects get equal hash codes.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FiveFloats)) {
            return false;
        }
        FiveFloats fiveFloats = (FiveFloats) object;
        if (Float.compare(this.left, fiveFloats.left) != 0) {
            return false;
        }
        if (Float.compare(this.top, fiveFloats.top) != 0) {
            return false;
        }
        if (Float.compare(this.right, fiveFloats.right) != 0) {
            return false;
        }
        if (Float.compare(this.bottom, fiveFloats.bottom) != 0) {
            return false;
        }
        return Float.compare(this.elevation, fiveFloats.elevation) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, starting from left and adding elevation last.
        // Each hashStep call receives the running hash and the multiplier 31, so reordering the
        // steps changes the hash.
        int hash = Float.hashCode(this.left) * 31;
        hash = ListUtils.hashStep(this.top, hash, 31);
        hash = ListUtils.hashStep(this.right, hash, 31);
        hash = ListUtils.hashStep(this.bottom, hash, 31);
        return hash + Float.hashCode(this.elevation);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(Strings.concat("", ""));
        ListUtils.appendFloat(this.left, "", "", sb);
        ListUtils.appendFloat(this.top, "", "", sb);
        ListUtils.appendFloat(this.right, "", "", sb);
        ListUtils.appendFloat(this.bottom, "", "", sb);
        sb.append(this.elevation);
        sb.append(Strings.concat("", ""));
        return sb.toString();
    }
}
