package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

/** The per-app languages of the system's LocaleManager (API 33+), given as the service object. */
public final class LocaleListApi {
    private LocaleListApi() {
    }

    public static LocaleList getApplicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setApplicationLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
