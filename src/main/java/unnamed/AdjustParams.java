package unnamed;

/** The settings of the filter group's adjust pass (AdjustFilter): its strength in percent and whether it is fixed
 * (drawn at that strength whatever the filter's own strength is). */
public final class AdjustParams {
    public final int intensity;
    public final boolean fixed;

    public AdjustParams(int intensity, boolean fixed) {
        this.intensity = intensity;
        this.fixed = fixed;
    }
}
