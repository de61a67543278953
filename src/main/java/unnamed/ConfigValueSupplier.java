/*
 * Supplies a float, boxed because invoke returns Object, chosen by the condition type given at
 * construction. Type 0 gives Analytics2.dpToPx of 120 for the owner's context. Type 1 gives a
 * stored preference that defaults to 1.0, and any other type a preference that defaults to 0.0.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ConfigValueSupplier implements Function0 {
    public final int conditionType;
    public final LayoutPreviewAdapter owner;

    public ConfigValueSupplier(final LayoutPreviewAdapter owner, final int conditionType) {
        this.conditionType = conditionType;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (conditionType) {
            case 0:
                return (float) Analytics2.dpToPx(this.owner.getContext(), 120.0F);
            case 1:
                // The preference is read on every invoke, so a changed stored value shows up on
                // the next call.
                return AppPrefs.getPreferences(this.owner.getContext()).getFloat(Strings.decode("", ""), 1.0F);
            default:
                return AppPrefs.getPreferences(this.owner.getContext()).getFloat(Strings.decode("", ""), 0.0F);
        }
    }
}
