/*
 * Holds a cache entry's editor, key, sequence number and sources; closing it closes each source
 * quietly through IoUtils.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.util.ArrayList;

public final class Snapshot implements Closeable {
    public final DiskEditor editor;
    public final String key;
    public final long sequenceNumber;
    public final ArrayList sources;

    /**
     * Throws if key or lengths is null; lengths is checked but not kept.
     */
    public Snapshot(DiskEditor editor, String key, long sequenceNumber, ArrayList sources, long[] lengths) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(lengths, "lengths");
        this.editor = editor;
        this.key = key;
        this.sequenceNumber = sequenceNumber;
        this.sources = sources;
    }

    @Override
    public final void close() {
        // Each element is cast to CacheSource before closing.
        for (Object source : this.sources) {
            IoUtils.closeQuietly((CacheSource) source);
        }
    }
}
