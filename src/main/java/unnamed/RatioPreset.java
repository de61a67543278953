package unnamed;

/** One adjustment of the crop screen's mark bar: type 1 rotate, 2 horizontal skew, 3 vertical skew; value within [min, max]. */
public final class RatioPreset {
    public final int type;
    public final int max;
    public final int min;
    public boolean selected;
    public int value;

    public RatioPreset(int type, int max, int min, boolean selected) {
        this.type = type;
        this.max = max;
        this.min = min;
        this.selected = selected;
    }
}
