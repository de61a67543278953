/*
 * Static wrappers over newer Android APIs. sanitizeStopReason maps a job's stop reason into a
 * known range. Two methods read or set whether a notification action needs authentication.
 * querySplitSupport reads the manifest property that turns on activity-embedding splits, logging
 * problems only when the verification mode is LOG.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.app.Notification;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public abstract class PlatformCompatUtils {
    /**
     * Codes 0 to 15 come back unchanged and any other code becomes -512. For example, 7 gives 7,
     * while 16 or -1 gives -512.
     */
    public static int sanitizeStopReason(JobParameters params) {
            int stopReason = params.getStopReason();
            int result = stopReason;
        switch (stopReason) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                break;
             default:
                 result = -512;
                 break;
        }

        return result;
    }

    /**
     * A direct pass-through to Notification.Action.
     */
    public static boolean isAuthRequired(Notification.Action action) {
        return action.isAuthenticationRequired();
    }

    /**
     * A boolean property gives SPLITS_ENABLED for true and SPLITS_DISABLED for false. A missing
     * property, a non-boolean value or any other failure of getProperty gives SPLITS_UNDECLARED.
     */
    public static Logger3 querySplitSupport(Context context) {
        final String TAG = "EmbeddingBackend";
        final Logger3 result = Logger3.SPLITS_UNDECLARED;
        PackageManager.Property property;

        try {
            property = context.getPackageManager().getProperty("android.window.PROPERTY_ACTIVITY_EMBEDDING_SPLITS_ENABLED", context.getPackageName());
        } catch (final PackageManager.NameNotFoundException unused) {
            if (WindowBuildConfig.verificationMode == VerificationMode.LOG) {
                Log.w("EmbeddingBackend", "android.window.PROPERTY_ACTIVITY_EMBEDDING_SPLITS_ENABLED must be set and enabled in AndroidManifest.xml to use splits APIs.");
            }

            return result;
        } catch (final Exception unused) {
            if (WindowBuildConfig.verificationMode == VerificationMode.LOG) {
                Log.e(TAG, "PackageManager.getProperty is not supported", unused);
            }


            return result;
        }

        // Reaching this point means getProperty returned without throwing, so property is expected
        // to be set.
        Intrinsics.checkNotNull(property);

        if (property.isBoolean()) {
            if (property.getBoolean()) {
                return Logger3.SPLITS_ENABLED;
            } else {
                return Logger3.SPLITS_DISABLED;
            }
        }

        if (WindowBuildConfig.verificationMode == VerificationMode.LOG) {
            Log.w("EmbeddingBackend", "android.window.PROPERTY_ACTIVITY_EMBEDDING_SPLITS_ENABLED must have a boolean value");
        }

        return result;
    }

    /**
     * A direct pass-through to Notification.Action.Builder.
     */
    public static void setAuthRequired(final Notification.Action.Builder builder, final boolean authRequired) {
        builder.setAuthenticationRequired(authRequired);
    }
}
