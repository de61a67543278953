/*
 * Static yes-or-no checks that ask Navigator2 whether a fragment of a given class is present,
 * added, visible or on top.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/** Asks whether a fragment of a class is in an activity (under its class name as tag, see Navigator2). */
public final class FragmentChecker {
    /**
     * Holds only static methods, so no instances are made.
     */
    private FragmentChecker() {
    }

    /**
     * Takes any FragmentManager, so a page can also check its own child fragments.
     */
    public static boolean hasFragment(FragmentManager manager, Class<?> cls) {
        return Navigator2.findFragment(manager, cls) != null;
    }

    public static boolean hasFragment(FragmentActivity activity, Class<?> cls) {
        return Navigator2.findFragment(activity, cls) != null;
    }

    public static boolean isFragmentAdded(FragmentActivity activity, Class<?> cls) {
        return Navigator2.isAdded(activity, cls);
    }

    public static boolean isFragmentVisible(FragmentActivity activity, Class<?> cls) {
        return Navigator2.isVisible(activity, cls);
    }

    /**
     * Finds the fragment and reads its own isVisible directly; it returns false when no fragment
     * of that class is found, so it never throws on a missing one.
     */
    public static boolean isFragmentShown(FragmentActivity activity, Class<?> cls) {
        Fragment fragment = Navigator2.findFragment(activity, cls);
        return fragment != null && fragment.isVisible();
    }

    public static boolean isTopFragment(FragmentActivity activity, Class<?> cls) {
        return Navigator2.isTop(activity, cls);
    }
}
