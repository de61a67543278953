/*
 * Reader over an okio BufferedSource that decodes characters lazily. The first read wraps the
 * source's input stream in an InputStreamReader, using the charset from readBomAsCharset with the
 * given charset as fallback.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okio.BufferedSource;

public final class SourceReader extends Reader implements AutoCloseable {
    public final BufferedSource source;
    public final Charset charset;
    public boolean closed;
    public InputStreamReader streamReader;

    public SourceReader(BufferedSource source, Charset charset) {
        super();
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(charset, "charset");
        this.source = source;
        this.charset = charset;
    }

    @Override
    public final void close() throws IOException {
        this.closed = true;
        // If a reader was created, closing it closes the source through its input stream;
        // otherwise the source is closed directly. Either way closed is set first, so any later
        // read throws.
        Reader reader = (Reader) this.streamReader;
        if (reader != null) {
            reader.close();
        } else {
            reader = null;
        }

        if (reader == null) {
            this.source.close();
        }
    }

    @Override
    public final int read(char[] cbuf, int off, int len) throws IOException {
        Intrinsics.checkNotNullParameter(cbuf, "cbuf");
        if (this.closed) {
            throw new IOException("Stream closed");
        }
        InputStreamReader reader = this.streamReader;
        if (reader == null) {
            BufferedSource source = this.source;
            // The reader is created once and kept, so the byte order mark is checked only on the
            // first read.
            reader = new InputStreamReader(source.inputStream(), okhttp3.internal.Util.readBomAsCharset(source, this.charset));
            this.streamReader = reader;
        }
        return reader.read(cbuf, off, len);
    }
}
