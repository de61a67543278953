package unnamed;

/**
 * An SVG length: a number and its unit. Units are numbered 1..9 (px, em, ex, in, cm, mm, pt, pc, percent);
 * a length given without a unit is in px.
 */
public final class Dimension {
    public final float value;
    public final int unit;

    public Dimension(float value) {
        this.value = value;
        this.unit = 1;
    }

    public Dimension(float value, int unit) {
        this.value = value;
        this.unit = unit;
    }
}
