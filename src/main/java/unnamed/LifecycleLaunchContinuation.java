/*
 * A Kotlin suspend lambda that, when run, launches a FontListCollector coroutine in the lifecycle
 * scope of the font list fragment's view. invoke builds a fresh instance with create and runs
 * invokeSuspend directly, returning Unit without suspending.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class LifecycleLaunchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final StateChangeHandler owner;

   public LifecycleLaunchContinuation(StateChangeHandler owner, Continuation completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LifecycleLaunchContinuation(this.owner, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result is a failure, before any work is done.
      ResultUtils.throwOnFailure(result);
      // The owner's view must be a FontListFragment, or the cast throws.
      FontListFragment fragment = (FontListFragment) this.owner.view;
      // Tying the launch to the view lifecycle owner cancels the collector when the fragment's
      // view is destroyed.
      Strings.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), null, null, new FontListCollector(fragment, null), 3);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      LifecycleLaunchContinuation coroutine = (LifecycleLaunchContinuation) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }
}
