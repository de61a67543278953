/*
 * A suspend lambda for the splash screen that, when run, hands a SplashInitBlock for the activity
 * to KotlinSupport.repeatOnLifecycle with the RESUMED state. invokeSuspend is a two-step state
 * machine keyed by label: step 0 starts that call and may suspend, and step 1 finishes once the
 * call returns. invoke builds a fresh copy through create, so each launch has its own label.
 */
package unnamed;
import androidx.lifecycle.Lifecycle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import photoeditor.ai.photo.editor.photoeditorpro.activity.SplashActivity;

public final class SplashInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final SplashActivity activity;

   public SplashInitCoroutine(SplashActivity activity, Continuation continuation) {
      super(2, continuation);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SplashInitCoroutine(this.activity, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SplashInitCoroutine)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch(this.label) {
      case 0:
         ResultUtils.throwOnFailure(result);
         SplashInitBlock block = new SplashInitBlock(this.activity, null);
         // label is set before the call, so that if it suspends, the resumed call enters case 1
         // instead of starting the block again.
         this.label = 1;
         if (KotlinSupport.repeatOnLifecycle(this.activity, Lifecycle.State.RESUMED, block, this) == suspended) {
            return suspended;
         }
         break;
      case 1:
         // Rethrows a failure delivered on resumption before finishing with Unit.
         ResultUtils.throwOnFailure(result);
         break;
      default:
         // Any other label means the lambda was resumed after it had already finished.
         throw new IllegalStateException(Strings.decode("", ""));
      }

      return Unit.INSTANCE;
   }
}
