package unnamed;

import android.graphics.Rect;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;

/**
 * The lazily read arguments of OpacityToolFragment: kind 0 the name of the item it edits (handed on to the
 * filter and eraser pages), kind 1 the preview rectangle it was opened with (empty when none was given).
 */
public final class FragmentValueLambda implements Function0<Object> {
    public final OpacityToolFragment fragment;
    public final int kind;

    public FragmentValueLambda(OpacityToolFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (this.kind == 0) {
            return arguments != null ? arguments.getString(Strings.decode("", "")) : null;
        }
        Rect rect = arguments != null ? (Rect) arguments.getParcelable(Strings.decode("", "")) : null;
        return rect != null ? rect : new Rect();
    }
}
