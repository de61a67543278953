package unnamed;

import android.content.Context;

import androidx.collection.ArraySet;
import androidx.core.os.LocaleListCompat;

import java.lang.ref.WeakReference;

/**
 * The app languages as the screens hold them (AppCompat's per-app-language state): the screens alive now
 * (weakly, each with its context), the languages asked for before API 33, and whether the languages were already
 * handed to the system once (AppLocaleTask kind 0).
 */
public class AppLocalesStore {
    public static final ArraySet<WeakReference<AppLocalesStore>> activeDelegates = new ArraySet<>();
    public static LocaleListCompat requestedLocales;
    public static boolean frameworkSyncChecked;

    public Context context;
}
