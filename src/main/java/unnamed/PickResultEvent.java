package unnamed;

import android.net.Uri;

/**
 * Posted on the app's event bus (EventBus.get(PickResultEvent.class)) when the gallery page opened as a picker
 * (ImageFreeGalleryFragment in picker mode) closes: the picture picked (null if none) and whether the page was opened
 * for the source the arguments named.
 */
public final class PickResultEvent {
    public Uri uri;
    public boolean isSourceMatched;
}
