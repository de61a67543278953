/*
 * Turns a response body into nothing: a present body is closed, and null is always returned.
 */
package unnamed;
import okhttp3.ResponseBody;

import java.io.IOException;

public final class VoidConverter implements Converter {
   @Override
   public Object convert(Object value) throws IOException {
      return this.convert((ResponseBody)value);
   }

   public Void convert(ResponseBody body) throws IOException {
      // A null body is accepted and also yields null.
      if (body != null) {
         try {
            body.close();
         } catch (Throwable error) {
            // A failure while closing is rethrown after closeWithSuppressed is called with the
            // body and that error.
            try {
               throw error;
            } finally {
               CurveInterpolator.closeWithSuppressed(body, error);
            }
         }
         body.close();
      }

      return null;
   }
}
