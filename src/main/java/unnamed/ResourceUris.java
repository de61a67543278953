/*
 * Builds android.resource Uris that point at the app's own resources by numeric id.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/** Uris of the app's own resources (android.resource://package/id). */
public final class ResourceUris {
    private ResourceUris() {
    }

    /**
     * The authority is the package name and the only path segment is the id in decimal.
     */
    public static Uri rawUri(Context context, int rawId) {
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.getPackageName())
                .appendPath(Integer.toString(rawId))
                .build();
    }
}
