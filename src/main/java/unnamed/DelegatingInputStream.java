/*
 * Forwards each InputStream call to a MarkableInputStream held in delegate, which must be set
 * before any call. The read and skip methods save any IOException in lastError before rethrowing
 * it, so the failure can still be inspected after the stream has been drained or closed;
 * available, close, mark and reset pass exceptions through without recording them.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class DelegatingInputStream extends InputStream {
   public static final ArrayDeque POOL;
   public MarkableInputStream delegate;
   public IOException lastError;

   @Override
   public final int available() {
      return this.delegate.available();
   }

   @Override
   public final void close() throws IOException {
      this.delegate.close();
   }

   @Override
   public final void mark(int readLimit) {
      this.delegate.mark(readLimit);
   }

   @Override
   public final boolean markSupported() {
      // Calling getClass on the delegate throws NullPointerException when none is set, even though
      // the answer is always true.
      this.delegate.getClass();
      return true;
   }

   @Override
   public final int read() throws IOException {
      try {
         // keeps the IOException catch valid whatever the delegate declares
         if (false) {
            throw (IOException) null;
         }
         return this.delegate.read();
      } catch (IOException e) {
         // Stored before rethrowing, so the caller still receives the same exception object.
         this.lastError = e;
         throw e;
      }
   }

   @Override
   public final int read(byte[] buffer) throws IOException {
      try {
         return this.delegate.read(buffer);
      } catch (IOException e) {
         this.lastError = e;
         throw e;
      }
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws IOException {
      try {
         if (false) {
            throw (IOException) null;
         }
         return this.delegate.read(buffer, offset, length);
      } catch (IOException e) {
         this.lastError = e;
         throw e;
      }
   }

   @Override
   public final synchronized void reset() {
      this.delegate.reset();
   }

   @Override
   public final long skip(long count) throws IOException {
      try {
         if (false) {
            throw (IOException) null;
         }
         return this.delegate.skip(count);
      } catch (IOException e) {
         this.lastError = e;
         throw e;
      }
   }

   static {
      char[] chars = Util.hexChars;
      POOL = new ArrayDeque(0);
   }
}
