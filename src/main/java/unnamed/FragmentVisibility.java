/*
 * Static checks for whether a fragment of a given class is attached to a host or activity and is
 * currently visible. Most go through Navigator2.findFragment, and the last one looks the fragment
 * up directly in a FragmentManager.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public abstract class FragmentVisibility {
    public static final int NONE;

    static {
        NONE = 0;
        Strings.decode("", "");
    }

    public static boolean hasFragment(HostActivity hostActivity, Class cls) {
        return Navigator2.findFragment(hostActivity, cls) != null;
    }

    public static boolean isFragmentVisible(HostActivity hostActivity, Class cls) {
        Fragment fragmentFindFragment = Navigator2.findFragment(hostActivity, cls);
        return fragmentFindFragment != null && fragmentFindFragment.isVisible();
    }

    /** A fragment of the class is on the activity and visible. */
    public static boolean isShowing(androidx.fragment.app.FragmentActivity activity, Class cls) {
        Fragment fragment = Navigator2.findFragment(activity, cls);
        return fragment != null && fragment.isVisible();
    }

    /**
     * Relies on the fragment having been added with its class's fully qualified name as the tag,
     * so a fragment added under any other tag reads as not visible.
     */
    public static boolean isFragmentVisibleIn(androidx.fragment.app.FragmentManager wVar, Class cls) {
        String str = Navigator2.TAG;
        Fragment fragmentFindFragmentByTag = wVar.findFragmentByTag(cls.getName());
        return (fragmentFindFragmentByTag != null ? fragmentFindFragmentByTag : null) != null && fragmentFindFragmentByTag.isVisible();
    }
}
