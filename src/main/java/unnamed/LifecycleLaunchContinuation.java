package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class LifecycleLaunchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final StateChangeHandler owner;

   public LifecycleLaunchContinuation(StateChangeHandler var1, Continuation var2) {
      super(2, var2);
      this.owner = var1;
   }

   @Override
   public final Continuation create(Object var2, Continuation var1) {
      return new LifecycleLaunchContinuation(this.owner, var1);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      CoroutineSingletons var3 = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(var1);
      int var4 = StateChangeHandler.DEFAULT_FLAGS;
      FontListFragment var5 = (FontListFragment) (FontView) this.owner.view;
      Strings.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(var5.getViewLifecycleOwner()), null, null, new FontListCollector(var5, null), 3);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      CoroutineScope scope = (CoroutineScope) var1;
      LifecycleLaunchContinuation var3 = (LifecycleLaunchContinuation) this.create(scope, (Continuation) var2);
      Unit var4 = Unit.INSTANCE;
      var3.invokeSuspend(var4);
      return var4;
   }
}
