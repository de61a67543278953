package unnamed;

/**
 * Runs on the main thread after a page's picture changed off it, one per {@code kind}:
 * 0 BlemishFragment once its picture is set up: the first time the page is used, its how-to page opens over it;
 * 1 BlemishFragment after a blemish was removed (DispatchTask4): its acne view shows the session's new picture and
 * the undo/redo buttons follow the step history.
 */
public final class RefreshRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public RefreshRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            BlemishFragment fragment = (BlemishFragment) this.target;
            if (!fragment.isAdded() || fragment.activity == null) {
                return;
            }
            String shownKey = Strings.decode("", "");
            if (SettingsStore.getPreferences(fragment.appContext).getBoolean(shownKey, true)) {
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putString(Strings.decode("", ""), fragment.getCountText());
                bundle.putBoolean(Strings.decode("", ""), true);
                Navigator2.open(fragment.activity, bundle);
                SettingsStore.getPreferences(fragment.appContext).edit().putBoolean(shownKey, false).apply();
            }
        } else if (this.kind == 1) {
            BlemishFragment fragment = (BlemishFragment) this.target;
            if (fragment.session == null || fragment.acneView == null || !fragment.isAdded()) {
                return;
            }
            fragment.session.currentBitmap = fragment.session.history.current();
            fragment.acneView.setImage(fragment.session.displayImage());
            fragment.refreshButtons();
        }
    }
}
