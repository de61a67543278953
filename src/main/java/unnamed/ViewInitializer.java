package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

/**
 * Lazy values of the result page (ResultFragment) read from its arguments: kind 0 whether the page first checks its
 * entries (closing itself when one already has its name), kind 1 the name of the function it was opened for.
 */
public final class ViewInitializer implements Function0 {
    public final ResultFragment fragment;
    public final int kind;

    public ViewInitializer(ResultFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Bundle arguments = fragment.getArguments();
        switch (kind) {
            case 0:
                return arguments != null && arguments.getBoolean(Strings.decode("", ""), false);
            default:
                String name = arguments != null ? arguments.getString(Strings.decode("", "")) : null;
                return name != null ? name : "";
        }
    }
}
