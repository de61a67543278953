package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

/**
 * The lazily read arguments of PhotoToolbarFragment: kind 0 the mode it was opened in (STICKER_MODE for the
 * sticker tools), kind 1 whether it was opened again for items already placed.
 */
public final class LazyArgs implements Function0<Object> {
    public final PhotoToolbarFragment fragment;
    public final int kind;

    public LazyArgs(PhotoToolbarFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (this.kind == 0) {
            return arguments != null ? arguments.getString(StringDecoder.decode("", "")) : null;
        }
        return arguments != null && arguments.getBoolean(StringDecoder.decode("", ""), false);
    }
}
