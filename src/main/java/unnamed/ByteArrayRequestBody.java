/*
 * Sends a slice of a byte array as an HTTP request body. contentLength reports the slice length,
 * and writeTo sends length bytes starting at offset to the sink, so offset plus length must stay
 * within content.
 */
package unnamed;

public final class ByteArrayRequestBody extends HttpRequestBody {
   public final MediaContentType contentType;
   public final int length;
   public final byte[] content;
   public final int offset;

   public ByteArrayRequestBody(MediaContentType contentType, byte[] content, int length, int offset) {
      this.contentType = contentType;
      this.length = length;
      this.content = content;
      this.offset = offset;
   }

   @Override
   public final long contentLength() {
      return (long)this.length;
   }

   @Override
   public final MediaContentType contentType() {
      return this.contentType;
   }

   @Override
   public final void writeTo(BufferedOutput sink) {
      int length = this.length;
      byte[] content = this.content;
      sink.write(this.offset, length, content);
   }
}
