package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

/**
 * The shrinker's merged class of `by lazy { ... }` initializers; {@code kind} picks the one: ProUpgradeDialog's
 * arguments (0 plan name, 1 source, 2 yearly plan).
 * Kind 5 (SimpleColorView's alpha drawable) never runs: the view can't be made, its colour fields parse hidden strings.
 */
public final class LazyInitializer implements Function0 {
    public final Object target;
    public final int kind;

    public LazyInitializer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            case 1:
            case 2: {
                Bundle args = ((ProUpgradeDialog) target).getArguments();
                if (kind == 2) {
                    return args != null && args.getBoolean(ProUpgradeDialog.argTheme);
                }
                String key = kind == 0 ? ProUpgradeDialog.argPlan : ProUpgradeDialog.argSource;
                return args != null ? args.getString(key) : null;
            }
            default:
                return null;
        }
    }
}
