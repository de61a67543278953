package unnamed;

/**
 * What the settings page leaves pending while it refreshes the resource lists (kind 3): closes its loading dialog
 * (MathUtils.dialog) once run.
 */
public final class CountCallback implements Runnable {
    public final int kind;

    public CountCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        android.app.Dialog dialog = MathUtils.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        MathUtils.dialog = null;
    }
}
