/*
 * Hands a fragment and a text straight to FragmentBase and adds nothing else.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentWrapper extends FragmentBase {
    public FragmentWrapper(Fragment fragment, String text) {
        super(fragment, text);
    }
}
