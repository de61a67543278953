package unnamed;

import android.content.Context;

public final class SettingsItem extends InterstitialManager {
    public static final SettingsItem INSTANCE;
    public static final RemoteSetting defaultPreference;

    static {
        INSTANCE = new SettingsItem();
        defaultPreference = new RemoteSetting(SettingsItem.INSTANCE.getKey());
        INSTANCE.setting = defaultPreference;
    }

    @Override
    public final String getKey() {
        return RuntimeSupport.decode("", "");
    }

    @Override
    public final String getSummary(Context context) {
        if (ContextUtils.isEnabled(context)) {
            if (Math.random() < 0.5)
                return RuntimeSupport.decode("", "");
            return RuntimeSupport.decode("", "");
        }
        AdManager adManager = AdManager.INSTANCE;
        AppConfig2.INSTANCE.getClass();
        return AdManager.getRemoteConfigString(context, AppConfig2.remoteKey);
    }
}
