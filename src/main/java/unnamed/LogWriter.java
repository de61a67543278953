/*
 * Writer that sends text to the verbose log under the tag "GLTextureView" one line at a time.
 * Characters build up in a buffer, each newline logs and clears it, and flush or close log any
 * unfinished line.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer implements AutoCloseable {
    public final StringBuilder buffer;

    public LogWriter() {
        this.buffer = new StringBuilder();
    }

    @Override
    public final void close() {
        flushBuffer();
    }

    public final void flushBuffer() {
        StringBuilder builder = this.buffer;
        if (builder.length() > 0) {
            Log.v("GLTextureView", builder.toString());
            builder.delete(0, builder.length());
        }
    }

    @Override
    public final void flush() {
        flushBuffer();
    }

    @Override
    public final void write(char[] buffer, int offset, int count) {
        for (int index = 0; index < count; index++) {
            char character = buffer[offset + index];
            // The newline itself is never logged, and an empty line produces no entry because
            // flushBuffer skips an empty buffer.
            if (character == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(character);
            }
        }
    }
}
