/*
 * Wraps one RangeUtils value taken from a builder and compares instances by that value alone;
 * DEFAULT is built once from a builder whose value is RangeUtils.of(2, 1, 5).
 */
package unnamed;

import java.util.Objects;

public final class ConfigKey {
    public static final ConfigKey DEFAULT;

    static {
        GestureDetector2 builder = new GestureDetector2(27, (char) 0);
        builder.value = RangeUtils.of(2, 1, 5);
        DEFAULT = new ConfigKey(builder);
    }

    public final RangeUtils fontFamilies;

    /**
     * The builder's value must be a RangeUtils, or the cast fails here.
     */
    public ConfigKey(GestureDetector2 builder) {
        this.fontFamilies = (RangeUtils) builder.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConfigKey)) {
            return false;
        }
        RangeUtils that = ((ConfigKey) obj).fontFamilies;
        RangeUtils set = this.fontFamilies;
        if (set.equals(that)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Boolean valueOf = Boolean.TRUE;
        // The null and TRUE entries are constants, so the hash varies only with fontFamilies,
        // which keeps it consistent with equals.
        return Objects.hash(new Object[]{this.fontFamilies, null, null, valueOf, valueOf, valueOf, valueOf});
    }
}
