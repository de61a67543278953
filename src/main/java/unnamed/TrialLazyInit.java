package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

/**
 * The free-trial page's arguments, read once (`by lazy`): kind 0 where the page was opened from (String),
 * kind 1 whether the page offers the pro plan rather than an ad unlock (boolean).
 */
public final class TrialLazyInit implements Function0 {
    public final FreeTrialFragment fragment;
    public final int kind;

    public TrialLazyInit(FreeTrialFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Bundle args = fragment.getArguments();
        if (kind == 0) {
            return args != null ? args.getString(Strings.decode("", "")) : null;
        }
        return args != null && args.getBoolean(Strings.decode("", ""));
    }
}
