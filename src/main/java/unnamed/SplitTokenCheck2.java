/*
 * Checks by reflection that SplitInfo has a getToken method that MethodValidator accepts and whose
 * return type is exactly IBinder. Any exception, such as NoSuchMethodException when the method is
 * absent, is rethrown unchecked rather than turned into false.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.os.IBinder;

import androidx.window.extensions.embedding.SplitInfo;

import java.lang.reflect.Method;

public final class SplitTokenCheck2 extends Lambda implements Function0 {
   /**
    * Shared instance with arity 0, matching Function0.
    */
   public static final SplitTokenCheck2 TOKEN_CHECK = new SplitTokenCheck2(0);

   public SplitTokenCheck2(int arity) {
      super(arity);
   }

   @Override
   public final Boolean invoke() {
      try {
         Method method = SplitInfo.class.getMethod("getToken");
         return MethodValidator.isValid(method) && method.getReturnType().equals(IBinder.class);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable propagates unchanged.
      throw (T) thrown;
   }
}
