/*
 * Passes a wrapped content payload to the platform View content-receiving calls, then turns the
 * view's leftover result back into a payload.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ContentReceiverCompat {
    public static String[] getMimeTypes(View v) {
        return v.getReceiveContentMimeTypes();
    }

    public static ContentPayload performReceive(View v, ContentPayload payload) {
        final ContentInfo info = payload.compat.toContentInfo();
        Objects.requireNonNull(info);
        final ContentInfo performReceiveContent = v.performReceiveContent(info);
        // A null result means the view consumed all content; the same instance means nothing was
        // consumed.
        if (performReceiveContent == null) {
            return null;
        }
        if (performReceiveContent == info) {
            return payload;
        }
        return new ContentPayload(new AdCallbackImpl(performReceiveContent));
    }
}
