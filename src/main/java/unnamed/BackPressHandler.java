package unnamed;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Back-press handlers registered with {@code addCallback}. Kind 11: the splash screen, which is not left with the
 * back key while it loads.
 */
public final class BackPressHandler implements Function1<OnBackPressedCallback, Unit> {
    public final int kind;

    public BackPressHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(OnBackPressedCallback callback) {
        return Unit.INSTANCE;
    }
}
