/*
 * Immutable value holding six Function0 callbacks for entering and exiting in primary, secondary
 * and tertiary slots, a duration and a FlowUtils options object. equals compares all eight fields,
 * hashCode mixes them in declaration order, and toString joins them with strings from
 * Strings.decode. Only options is null-checked on construction.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class TransitionConfig {
    public final Function0 enterPrimary;
    public final Function0 enterSecondary;
    public final Function0 exitPrimary;
    public final Function0 exitSecondary;
    public final Function0 enterTertiary;
    public final Function0 exitTertiary;
    public final long durationMs;
    public final FlowUtils options;

    public TransitionConfig(Function0 enterPrimary, Function0 enterSecondary, Function0 exitPrimary, Function0 exitSecondary, Function0 enterTertiary, Function0 exitTertiary, FlowUtils options) {
        Strings.decode("", "");
        Strings.decode("", "");
        Strings.decode("", "");
        Strings.decode("", "");
        Strings.decode("", "");
        Strings.decode("", "");
        // A null options throws here, with a message taken from Strings.decode.
        Intrinsics.checkNotNullParameter(options, Strings.decode("", ""));
        this.enterPrimary = enterPrimary;
        this.enterSecondary = enterSecondary;
        this.exitPrimary = exitPrimary;
        this.exitSecondary = exitSecondary;
        this.enterTertiary = enterTertiary;
        this.exitTertiary = exitTertiary;
        // The duration is not a parameter, so every instance gets 150.
        this.durationMs = 150L;
        this.options = options;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TransitionConfig)) return false;
        TransitionConfig that = (TransitionConfig) other;
        // Each callback is compared with its own equals through Intrinsics.areEqual, so two
        // configs match only if every slot holds an equal callback.
        if (!Intrinsics.areEqual(this.enterPrimary, that.enterPrimary)) return false;
        if (!Intrinsics.areEqual(this.enterSecondary, that.enterSecondary)) return false;
        if (!Intrinsics.areEqual(this.exitPrimary, that.exitPrimary)) return false;
        if (!Intrinsics.areEqual(this.exitSecondary, that.exitSecondary)) return false;
        if (!Intrinsics.areEqual(this.enterTertiary, that.enterTertiary)) return false;
        if (!Intrinsics.areEqual(this.exitTertiary, that.exitTertiary)) return false;
        // Every instance gets the same 150 from the constructor, so this check never tells two of
        // them apart.
        if (this.durationMs != that.durationMs) return false;
        return Intrinsics.areEqual(this.options, that.options);
    }

    @Override
    public final int hashCode() {
        // Running hash with a multiplier of 31 over the fields in declaration order, so each
        // callback's slot affects the result.
        int result = enterPrimary.hashCode();
        result = result * 31 + enterSecondary.hashCode();
        result = result * 31 + exitPrimary.hashCode();
        result = result * 31 + exitSecondary.hashCode();
        result = result * 31 + enterTertiary.hashCode();
        result = result * 31 + exitTertiary.hashCode();
        // The long duration goes in through HashUtils.combine before the options hash is added.
        result = HashUtils.combine(result * 31, 31, durationMs);
        return options.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Values appear in field order, with durationMs just before options, each preceded by a
        // string from Strings.decode.
        return Strings.decode("", "")
                + enterPrimary
                + Strings.decode("", "")
                + enterSecondary
                + Strings.decode("", "")
                + exitPrimary
                + Strings.decode("", "")
                + exitSecondary
                + Strings.decode("", "")
                + enterTertiary
                + Strings.decode("", "")
                + exitTertiary
                + Strings.decode("", "")
                + durationMs
                + Strings.decode("", "")
                + options
                + Strings.decode("", "");
    }
}
