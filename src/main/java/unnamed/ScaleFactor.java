/*
 * Holds mutable X and Y scale factors, which default to 1.0. toString prints them as
 * "scaleXxscaleY", so the default reads "1.0x1.0".
 */
package unnamed;

public final class ScaleFactor {
    public float scaleX;
    public float scaleY;

    public ScaleFactor(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public ScaleFactor() {
        this(1.0f, 1.0f);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(scaleX);
        sb.append('x');
        sb.append(scaleY);
        return sb.toString();
    }
}
