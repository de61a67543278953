package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * The background of a collage page (MultiLayerEditor.backgroundState): the picture it shows (path or uri), the blur
 * level of a blurred photo background and the plain colour. The gallery page restores these from AppPrefs when the
 * number of photos changes and writes them back with {@link #context}.
 */
public final class BackgroundState {
    public final Context context;
    public String backgroundPath;
    public Uri backgroundUri;
    public int blurLevel;
    public int backgroundColor;

    public BackgroundState(Context context) {
        this.context = context;
    }
}
