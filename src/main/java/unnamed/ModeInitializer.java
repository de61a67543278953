package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

/**
 * Lazy values of a page; kind 6: the mode of the unwatermark dialog (ModeDialogFragment), as its maker put it in the
 * arguments (0 when none: the dialog asks for no ad).
 */
public final class ModeInitializer implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public ModeInitializer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Bundle arguments = ((ModeDialogFragment) owner).getArguments();
        return arguments != null ? arguments.getInt(Strings.decode("", ""), 0) : 0;
    }
}
