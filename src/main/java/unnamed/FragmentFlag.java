package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

// Flags of the photo picking screen read (lazily) from the intent that opened it:
// kind 0 = pick several custom stickers at once, kind 1 = the older picking mode.
public final class FragmentFlag implements Function0<Boolean> {
    public final Fragment fragment;
    public final int kind;

    public FragmentFlag(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        Intent intent = fragment.getActivity() != null ? fragment.getActivity().getIntent() : null;
        if (intent == null) {
            return false;
        }
        return intent.getBooleanExtra(Strings.decode("", ""), false);
    }
}
