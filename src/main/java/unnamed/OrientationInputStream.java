/*
 * Input stream that passes through the wrapped stream's first two bytes, then injects a fixed EXIF
 * segment ending in the given orientation byte, then continues with the rest of the wrapped
 * stream. position counts bytes handed out and picks the source: 0 and 1 come from the wrapped
 * stream, 2 to 30 from the 29-byte header, 31 is the orientation, and later positions from the
 * wrapped stream again. Injected bytes consume nothing from the wrapped stream, so mark and reset
 * are refused.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class OrientationInputStream extends FilterInputStream {
  // APP1 EXIF segment with a single orientation entry; the orientation byte follows it.
  public static final byte[] exifHeader = {-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1,
          18, 0, 2, 0, 0, 0, 1, 0};
  // Stream position of the orientation byte: the two leading stream bytes, then the header.
  public static final int orientationPosition;

  static {
    orientationPosition = 31;
  }

  public final byte orientation;
  public int position;

  public int read() throws IOException {
    int i;
    if ((this.position >= 2) && (this.position <= orientationPosition)) {
      if (this.position == orientationPosition) {
        i = this.orientation;
      } else {
        // The 0xFF mask turns signed header bytes into 0 to 255, e.g. -31 becomes 225.
        i = 0xFF & exifHeader[(this.position - 2)];
      }
    } else {
      i = super.read();
    }
    // On end of stream (-1) position stays put.
    if (i != -1) {
      this.position += 1;
    }
    return i;
  }

  public int read(byte[] buffer, int offset, int length)
          throws IOException {
    int read;
    if (this.position > orientationPosition) {
      read = super.read(buffer, offset, length);
    } else if (this.position == orientationPosition) {
      // At the orientation position a single byte is returned, whatever length asks for.
      buffer[offset] = this.orientation;
      read = 1;
    } else if (this.position < 2) {
      // Before the header just enough is read to reach position 2, e.g. 2 bytes at position 0, so
      // the header starts exactly there.
      read = super.read(buffer, offset, 2 - this.position);
    } else {
      // Copies at most the header bytes left, e.g. from position 20 up to 11 bytes, stopping just
      // before the orientation byte.
      read = Math.min(orientationPosition - this.position, length);
      System.arraycopy(exifHeader, this.position - 2, buffer, offset, read);
    }
    if (read > 0) {
      this.position += read;
    }
    return read;
  }

  public boolean markSupported() {
    return false;
  }

  public void mark(int readLimit) {
    throw new UnsupportedOperationException();
  }

  public void reset() {
    throw new UnsupportedOperationException();
  }

  public long skip(long byteCount) throws IOException {
    // Skipped bytes count toward position like read bytes.
    long l = super.skip(byteCount);
    if (l > 0L) {
      this.position = ((int) (this.position + l));
    }
    return l;
  }

  public OrientationInputStream(InputStream in, int orientation) {
    super(in);
    // Accepts -1 through 8.
    if ((orientation < -1) || (orientation > 8)) {
      throw new IllegalArgumentException(MethodValidator.buildMessage(orientation, "Cannot add invalid orientation: "));
    }
    this.orientation = ((byte) orientation);
  }

}
