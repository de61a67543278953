/*
 * Load target with a fixed width and height of Integer.MIN_VALUE. It reports that size at once,
 * does nothing in the load and lifecycle callbacks, and only remembers the LoadRequest given to
 * it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class SizedTarget implements LoadTarget {

   public LoadRequest request;
   public final int height;
   public final int width;


   public SizedTarget() {
      // Throws IllegalArgumentException if Util.isValidDimensions rejects these values; the
      // message names them as the alternative to positive sizes.
      if(!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
         StringBuilder message = new StringBuilder("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: ");
         message.append(Integer.MIN_VALUE);
         message.append(" and height: ");
         message.append(Integer.MIN_VALUE);
         throw new IllegalArgumentException(message.toString());
      } else {
         this.width = Integer.MIN_VALUE;
         this.height = Integer.MIN_VALUE;
      }
   }

   @Override
   public final void removeSizeCallback(SizeCallback callback) {
   }

   @Override
   public final void getSize(SizeCallback callback) {
      // Answers synchronously, so no callback is kept and removeSizeCallback has nothing to
      // remove.
      callback.onSizeReady(this.width, this.height);
   }

   @Override
   public final void setRequest(LoadRequest request) {
      this.request = request;
   }

   @Override
   public final void onLoadStarted(Drawable placeholder) {
   }

   @Override
   public final void onLoadFailed(Drawable errorDrawable) {
   }

   @Override
   public final LoadRequest getRequest() {
      return this.request;
   }

   @Override
   public final void onDestroy() {
   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onStop() {
   }
}
