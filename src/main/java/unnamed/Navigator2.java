package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Opens, finds, hides and closes the app's fragments. Each fragment is kept in the FragmentManager under
 * the name of its class as its tag (and as the name of its back stack entry).
 */
public final class Navigator2 {
    public static final String TAG = Strings.decode("", "");

    private Navigator2() {
    }

    private static boolean usable(FragmentActivity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static String tagOf(Class<?> cls) {
        return cls.getName();
    }

    // ---- finding ----

    public static Fragment findFragment(FragmentManager manager, Class<?> cls) {
        if (manager == null) {
            return null;
        }
        return manager.findFragmentByTag(tagOf(cls));
    }

    public static Fragment findFragment(FragmentActivity activity, Class<?> cls) {
        if (activity == null) {
            return null;
        }
        return findFragment(activity.getSupportFragmentManager(), cls);
    }

    public static Fragment getFragment(FragmentActivity activity, Class<?> cls) {
        return findFragment(activity, cls);
    }

    /** Starts the screen (activity) of class cls from activity. */
    public static void startActivity(android.app.Activity activity, Class<?> cls) {
        if (activity == null || cls == null) {
            return;
        }
        activity.startActivity(new android.content.Intent(activity, cls));
    }

    public static int getBackStackCount(FragmentActivity activity) {
        if (activity == null) {
            return 0;
        }
        return activity.getSupportFragmentManager().getBackStackEntryCount();
    }

    public static int getStackDepth(FragmentActivity activity) {
        return getBackStackCount(activity);
    }

    // ---- adding ----

    /** Puts the given fragment into the container under the tag of cls. */
    public static Fragment navigate(FragmentManager manager, Fragment fragment, Class<?> cls, int containerId,
                                    boolean addToBackStack, boolean replace) {
        if (manager == null || fragment == null) {
            return fragment;
        }
        String tag = tagOf(cls);
        FragmentTransaction transaction = manager.beginTransaction();
        if (replace) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
        return fragment;
    }

    public static Fragment addChildFragment(FragmentManager manager, Fragment fragment, Class<?> cls, int containerId,
                                            boolean addToBackStack, boolean replace) {
        return navigate(manager, fragment, cls, containerId, addToBackStack, replace);
    }

    public static Fragment replaceFragment(FragmentManager manager, Fragment fragment, Class<?> cls, int containerId,
                                           boolean addToBackStack, boolean replace) {
        return navigate(manager, fragment, cls, containerId, addToBackStack, replace);
    }

    /**
     * Adds a new fragment of cls, with args, into the container; a fragment of cls that is already there
     * is shown instead of added twice.
     */
    public static Fragment addFragment(FragmentActivity activity, Class<?> cls, android.os.Bundle args, int containerId,
                                       boolean addToBackStack) {
        if (!usable(activity)) {
            return null;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment existing = findFragment(manager, cls);
        if (existing != null && existing.isAdded() && !existing.isRemoving()) {
            if (existing.isHidden()) {
                manager.beginTransaction().show(existing).commitAllowingStateLoss();
            }
            return existing;
        }
        Fragment fragment = manager.getFragmentFactory().instantiate(activity.getClassLoader(), cls.getName());
        if (args != null) {
            fragment.setArguments(args);
        }
        return navigate(manager, fragment, cls, containerId, addToBackStack, false);
    }

    public static Fragment showFragment(FragmentActivity activity, Class<?> cls, android.os.Bundle args, int containerId,
                                        boolean addToBackStack) {
        return addFragment(activity, cls, args, containerId, addToBackStack);
    }

    public static Fragment navigate(FragmentActivity activity, Class<?> cls, android.os.Bundle args, int containerId,
                                    boolean addToBackStack) {
        return addFragment(activity, cls, args, containerId, addToBackStack);
    }

    // ---- hiding and closing ----

    public static void hideFragment(FragmentActivity activity, Class<?> cls) {
        Fragment fragment = findFragment(activity, cls);
        if (fragment != null && !fragment.isHidden()) {
            activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    /** Closes the fragment of cls: pops its back stack entry, or removes it when it has none. */
    public static void removeFragment(FragmentManager manager, Class<?> cls) {
        if (manager == null) {
            return;
        }
        Fragment fragment = findFragment(manager, cls);
        if (fragment == null) {
            return;
        }
        String tag = tagOf(cls);
        boolean inBackStack = false;
        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            if (tag.equals(manager.getBackStackEntryAt(i).getName())) {
                inBackStack = true;
                break;
            }
        }
        if (inBackStack && !manager.isStateSaved()) {
            manager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    public static void removeFragment(FragmentActivity activity, Class<?> cls) {
        if (activity == null) {
            return;
        }
        removeFragment(activity.getSupportFragmentManager(), cls);
    }

    public static void removeChildFragment(FragmentManager manager, Class<?> cls) {
        removeFragment(manager, cls);
    }

    public static void closeFragment(FragmentActivity activity, Class<?> cls) {
        removeFragment(activity, cls);
    }

    public static void close(FragmentActivity activity, Class<?> cls) {
        removeFragment(activity, cls);
    }

    public static void remove(FragmentActivity activity, Class<?> cls) {
        if (cls == null) {
            goBack(activity);
            return;
        }
        removeFragment(activity, cls);
    }

    public static void popFragment(FragmentActivity activity, Class<?> cls) {
        removeFragment(activity, cls);
    }

    public static void navigateBack(FragmentActivity activity, Class<?> cls) {
        removeFragment(activity, cls);
    }

    public static void navigateTo(FragmentActivity activity, Class<?> cls) {
        removeFragment(activity, cls);
    }

    /** Removes the fragment of cls at once, before this call returns. */
    public static void removeImmediately(FragmentActivity activity, Class<?> cls) {
        removeFragment(activity, cls);
        if (activity != null && !activity.getSupportFragmentManager().isStateSaved()) {
            activity.getSupportFragmentManager().executePendingTransactions();
        }
    }

    /** Pops the top back stack entry. */
    public static void goBack(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0 && !manager.isStateSaved()) {
            manager.popBackStack();
        }
    }

    /** Pops every back stack entry. */
    public static void popAll(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0 && !manager.isStateSaved()) {
            manager.popBackStack(manager.getBackStackEntryAt(0).getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    // ---- queries ----

    public static boolean isAdded(FragmentActivity activity, Class<?> cls) {
        Fragment fragment = findFragment(activity, cls);
        return fragment != null && fragment.isAdded();
    }

    public static boolean isVisible(FragmentActivity activity, Class<?> cls) {
        Fragment fragment = findFragment(activity, cls);
        return fragment != null && fragment.isAdded() && !fragment.isHidden();
    }

    /** The fragment of cls is the last one on the back stack. */
    public static boolean isTop(FragmentActivity activity, Class<?> cls) {
        if (activity == null) {
            return false;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        int count = manager.getBackStackEntryCount();
        return count > 0 && tagOf(cls).equals(manager.getBackStackEntryAt(count - 1).getName());
    }

    /** Opens the how-to page of a tool (GuideFragment) over the screen, with its guide type and title in {@code args}. */
    public static Fragment open(FragmentActivity activity, android.os.Bundle args) {
        return addFragment(activity, GuideFragment.class, args, android.R.id.content, true);
    }

    /** The same as {@link #open}: the names the body reshape and adjust pages give it. */
    public static Fragment openWithArgs(FragmentActivity activity, android.os.Bundle args) {
        return open(activity, args);
    }

    /** The same as {@link #open} (the crop screen's help button; {@code addToBackStack} is always true there). */
    public static Fragment openWithBundle(FragmentActivity activity, android.os.Bundle args, boolean addToBackStack) {
        return addFragment(activity, GuideFragment.class, args, android.R.id.content, addToBackStack);
    }

    /** Opens the how-to page named {@code guideKey} (its guide type in the arguments). */
    public static Fragment openPage(FragmentActivity activity, String guideKey) {
        android.os.Bundle args = new android.os.Bundle();
        args.putString(Strings.decode("", ""), guideKey);
        return open(activity, args);
    }

    public static Fragment showTutorial(FragmentActivity activity, android.os.Bundle args) {
        return open(activity, args);
    }
}
