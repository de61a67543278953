package unnamed;

import android.content.Context;

/** Names of the app's bundled resources (patterns, backgrounds) as kept in the preferences. */
public final class AssetsHelper {
    private AssetsHelper() {
    }

    /** "package:type/name" -> "name"; null stays null. */
    public static String getFileName(String resourceName) {
        if (resourceName == null) return null;
        int slash = resourceName.lastIndexOf('/');
        return slash >= 0 ? resourceName.substring(slash + 1) : resourceName;
    }

    /** The drawable of this name (0 when there is none). */
    public static int getResourceIdByName(Context context, String name) {
        if (name == null || name.isEmpty()) return 0;
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
