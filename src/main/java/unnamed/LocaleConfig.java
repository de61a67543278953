package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The languages the user can choose for the app, and the context of a chosen one. Screens wrap their base
 * context with it (attachBaseContext); the choice is stored in {@link AppPrefs#getStoredLabel}.
 */
public final class LocaleConfig {
    /** Language tags, in the order of the language list. */
    public static final ArrayList supported = new ArrayList(Arrays.asList(
            "en", "ar", "de", "es", "fr", "hi", "in", "it", "ja", "ko", "pt", "ru", "th", "tr", "vi", "zh-CN", "zh-TW"));

    private LocaleConfig() {
    }

    /** The context in the language at {@code index} of {@link #supported}; a negative index keeps the system's. */
    public static Context wrap(Context context, int index) {
        if (context == null || index < 0 || index >= supported.size()) {
            return context;
        }
        Locale locale = Locale.forLanguageTag((String) supported.get(index));
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }
}
