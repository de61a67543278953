/*
 * An HTTP request body whose content is a File when kind is 0 and a ByteBlock for any other kind.
 * Length and writing switch on kind, while the media type is the same for every kind.
 */
package unnamed;

import java.io.File;

public final class MultiSourceBody extends HttpBody {
    /**
     * Must agree with the runtime type of content, or the casts below throw ClassCastException.
     */
    public final int kind;
    public final MediaKind mediaType;
    public final Object content;

    public MultiSourceBody(MediaKind mediaType, Object content, int kind) {
        this.kind = kind;
        this.mediaType = mediaType;
        this.content = content;
    }

    @Override
    public final long contentLength() {
        switch (this.kind) {
            case 0:
                return ((File) this.content).length();
            default:
                return ((ByteBlock) this.content).byteCount();
        }
    }

    @Override
    public final MediaKind contentType() {
        switch (this.kind) {
        }
        return this.mediaType;
    }

    @Override
    public final void writeTo(ByteSink sink) {
        switch (this.kind) {
            case 0:
                ByteSource source = IoUtils.openSource((File) this.content);
                // If writing throws, the source is closed through closeFinally with that throwable
                // and the throwable is rethrown; otherwise it is closed after the copy.
                try {
                    sink.writeAll(source);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CurveInterpolator.closeFinally(source, th);
                    }
                }
                source.close();
                return;
            default:
                sink.write((ByteBlock) this.content);
                return;
        }
    }
}
