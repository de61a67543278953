/*
 * Adapts a Kotlin no-argument function to ReplyHandler: the reply object passed in is ignored and
 * the stored callback is run.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements ReplyHandler {
   public final int kind;
   public final Function0 callback;

   public CallbackAction(int var1, Function0 var2) {
      this.kind = var1;
      this.callback = var2;
   }

   @Override
   public final void invokeCallback(Object var1) {
      // Kind 0 and every other kind take the same path, so kind does not change the outcome; a
      // null callback fails the not-null check before anything runs.
      switch (this.kind) {
         case 0:
            Function0 var3 = this.callback;
            Intrinsics.checkNotNullParameter(var3, "$callback");
            var3.invoke();
            break;
         default:
            Function0 var2 = this.callback;
            Intrinsics.checkNotNullParameter(var2, "$callback");
            var2.invoke();
      }

   }
}
