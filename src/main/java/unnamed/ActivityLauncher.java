/*
 * Gives the editor screens fragment helpers that each forward unchanged to Navigator2; the pairs
 * findFragment and find, removeFragment and closeFragment, addFragment and showFragment, and
 * getBackStackCount and fragmentCount call the same Navigator2 method with the same arguments, so
 * either name gives the same result.
 */
package unnamed;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** Fragment steps of the editor screens; the fragments are handled as in Navigator2. */
public final class ActivityLauncher {
    public static final String KEY = Strings.decode("", "");

    private ActivityLauncher() {
    }

    public static Fragment findFragment(FragmentActivity activity, Class<?> cls) {
        return Navigator2.findFragment(activity, cls);
    }

    public static Fragment find(FragmentActivity activity, Class<?> cls) {
        return Navigator2.findFragment(activity, cls);
    }

    public static void removeFragment(FragmentActivity activity, Class<?> cls) {
        Navigator2.removeFragment(activity, cls);
    }

    public static void closeFragment(FragmentActivity activity, Class<?> cls) {
        Navigator2.removeFragment(activity, cls);
    }

    /**
     * The arguments pass through in the same order, and the fragment returned is whatever
     * Navigator2.addFragment returns.
     */
    public static Fragment addFragment(FragmentActivity activity, Class<?> cls, Bundle args, int containerId, boolean addToBackStack) {
        return Navigator2.addFragment(activity, cls, args, containerId, addToBackStack);
    }

    public static Fragment showFragment(FragmentActivity activity, Class<?> cls, Bundle args, int containerId, boolean addToBackStack) {
        return Navigator2.addFragment(activity, cls, args, containerId, addToBackStack);
    }

    public static int getBackStackCount(FragmentActivity activity) {
        return Navigator2.getBackStackCount(activity);
    }

    public static int fragmentCount(FragmentActivity activity) {
        // Despite its name this returns the back-stack count from Navigator2, not a count of added
        // fragments.
        return Navigator2.getBackStackCount(activity);
    }
}
