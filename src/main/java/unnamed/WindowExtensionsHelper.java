/*
 * Reads the vendor API level of the window extensions, returning 0 when they cannot be used.
 */
package unnamed;

import android.util.Log;

import androidx.window.extensions.WindowExtensionsProvider;

public abstract class WindowExtensionsHelper {

    public static final String TAG = KClassLookup.of(WindowExtensionsHelper.class).getSimpleName();

    public static int getEmbeddingVersion() {
        String str = TAG;
        try {
            return WindowExtensionsProvider.getWindowExtensions().getVendorApiLevel();
        } catch (NoClassDefFoundError unused) {
            if (ExtensionSettings.verificationMode == CheckMode.LOG) {
                Log.d(str, "Embedding extension version not found");
            }
            return 0;
        } catch (UnsupportedOperationException unused2) {
            if (ExtensionSettings.verificationMode != CheckMode.LOG) {
                return 0;
            }
            Log.d(str, "Stub Extension");
            return 0;
        }
    }
}
