/*
 * Immutable value of two longs and a set, equal when both longs match and the sets are equal.
 * flags must be non-null because equals and hashCode call it directly.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConfigValue) {
            ConfigValue config = (ConfigValue) obj;
            if (this.delta == config.delta && this.maxAllowedDelay == config.maxAllowedDelay && this.flags.equals(config.flags)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long delta = this.delta;
        // Each long is folded to an int by XORing its high and low 32 bits, as Long.hashCode does,
        // then mixed in field order by multiplying by 1000003 and XORing.
        int i = (((int) ((delta >>> 32) ^ delta)) ^ 1000003) * 1000003;
        long maxDelay = this.maxAllowedDelay;
        return ((i ^ ((int) ((maxDelay >>> 32) ^ maxDelay))) * 1000003) ^ this.flags.hashCode();
    }

    @Override
    public final String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}
