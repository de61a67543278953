package unnamed;

/**
 * One entry of the AI Looks list (EffectAdapter): the look's config, the filter a look that brings one applies and
 * that filter's strength, whether the look's resources are on the device (selected: downloaded and usable) and how far
 * their download is.
 */
public final class AdjustmentItem {
    public ConfigItemV4 config;
    public FilterProperty filter;
    public int value;
    public boolean selected;
    /** The download progress of the look's resources (0..100). */
    public int progress;

    public AdjustmentItem(ConfigItemV4 config) {
        this.config = config;
    }
}
