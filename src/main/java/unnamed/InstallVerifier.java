package unnamed;

import android.content.Context;

/**
 * The info dialog's second integrity step (after IntegrityChecker's signature check): an app that an installer
 * other than the expected store put on the device stops (IntegrityChecker.halt). A copy with no installer recorded
 * (installed by adb or a test runner) is left alone.
 */
public final class InstallVerifier {
    private InstallVerifier() {
    }

    public static void verify(Context context) {
        String installer;
        try {
            installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (IllegalArgumentException e) {
            installer = null;
        }
        if (installer != null && !installer.equals(Strings.decode("", ""))) {
            IntegrityChecker.halt();
        }
    }
}
