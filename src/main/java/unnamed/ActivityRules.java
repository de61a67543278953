/*
 * Shared static settings: a list of two '|'-joined activity name patterns, and one CutoutHelper
 * built with 10.
 */
package unnamed;

import java.util.List;

public abstract class ActivityRules {
    public static final List ALLOWED_ACTIVITIES = ListUtils2.listOf(new String[] {"SplashActivity|GuideLanguageActivity", ListUtils.join(SettingsItem.INSTANCE.getKey(), "|", PageEntry.INSTANCE.getKey())});
    public static final CutoutHelper CACHE = new CutoutHelper(10);
}
