/*
 * Serves a cache snapshot's body as a response body. The constructor wraps the snapshot's second
 * source in a CacheBodySource tied to this object and buffers it once. contentLength and
 * contentType parse the stored header strings on each call.
 */
package unnamed;

import java.util.regex.Pattern;

public final class CachedResponseBody extends ResponseBodyBase {
   public final CacheSnapshot response;
   public final String contentTypeValue;
   public final String contentLengthValue;
   public final BufferedInputImpl bodySource;

   public CachedResponseBody(CacheSnapshot response, String contentTypeValue, String contentLengthValue) {
      this.response = response;
      this.contentTypeValue = contentTypeValue;
      this.contentLengthValue = contentLengthValue;
      // get(1) means the snapshot must hold at least two sources.
      SourceStream source = (SourceStream) response.sources.get(1);
      this.bodySource = TransitionUtils.bufferSource(new CacheBodySource(source, this));
   }

   @Override
   public final long contentLength() {
      // -1 means unknown. A null or non-numeric value such as "abc" returns -1, and "1024" returns
      // 1024.
      long length = -1L;
      String value = this.contentLengthValue;
      if (value != null) {
         byte[] empty = EmptyBytes.EMPTY;
         try {
            length = Long.parseLong(value);
         } catch (NumberFormatException e) {
            // not a number: the length stays unknown
         }
      }

      return length;
   }

   @Override
   public final ContentMediaType contentType() {
      String value = this.contentTypeValue;
      if (value != null) {
         Pattern pattern = ContentMediaType.TYPE_PATTERN;
         return MediaTypeParser.parse(value);
      }

      // A missing content-type string gives no media type.
      return null;
   }

   @Override
   public final BufferedInput source() {
      return this.bodySource;
   }
}
