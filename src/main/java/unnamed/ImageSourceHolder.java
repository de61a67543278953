/*
 * Mutable pair of an Android Context and a Uri.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class ImageSourceHolder {
    public Context context;
    public Uri uri;

    static {
        Strings.concat("", "");
    }
}
