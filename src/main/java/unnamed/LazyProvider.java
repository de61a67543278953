/*
 * Holds one MessageCodec, created by Callback3.CODEC_INITIALIZER on the first getInstance call and
 * returned again on later calls.
 */
package unnamed;
import kotlin.Lazy;

public final class LazyProvider {

   public static final LazyProvider INSTANCE = new LazyProvider();
   public static final Lazy lazyValue = ViewUtils2.lazy(Callback3.CODEC_INITIALIZER);


   public static MessageCodec getInstance() {
      return (MessageCodec)lazyValue.getValue();
   }
}
