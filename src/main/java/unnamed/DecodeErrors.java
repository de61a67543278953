package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Why the last image decode from a uri failed (BitmapUtils2.decodeStreamSafe): 768 the file is missing or unreadable,
 * 770 no stream, 771 no permission, 776 the provider was in a bad state; 0 while none failed.
 */
public final class DecodeErrors {
    public static final AtomicInteger lastCode = new AtomicInteger(0);

    private DecodeErrors() {
    }
}
