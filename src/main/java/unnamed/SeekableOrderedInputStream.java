/*
 * Adds seeking to an ordered input stream by marking the underlying stream at its start with an
 * unlimited read limit, so any earlier position can be reached again.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableOrderedInputStream extends OrderedInputStreamBase {

   public final void seekTo(long position) throws IOException {
      // Going back resets to the mark and skips from zero, while going forward skips only the
      // distance. With offset 100, seekTo(40) resets and skips 40, and seekTo(150) skips 50.
      if ((long)this.offset > position) {
         this.offset = 0;
         this.stream.reset();
      } else {
         position -= (long)this.offset;
      }

      this.skipBytes((int)position);
   }

   public SeekableOrderedInputStream(byte[] bytes) {
      super(bytes);
      InputStream source = this.stream;
      source.mark(Integer.MAX_VALUE);
   }

   public SeekableOrderedInputStream(InputStream inputStream) {
      super(inputStream);
      // A stream without mark/reset is refused, because seeking back depends on reset.
      if (!inputStream.markSupported()) {
         throw new IllegalArgumentException("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
      } else {
         inputStream = this.stream;
         inputStream.mark(Integer.MAX_VALUE);
      }
   }
}
