package unnamed;

import androidx.fragment.app.Fragment;

/** A misuse of a fragment, reported with the fragment it concerns and a message (FragmentWrapper). */
public abstract class FragmentBase extends RuntimeException {
    public final Fragment fragment;

    public FragmentBase(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
