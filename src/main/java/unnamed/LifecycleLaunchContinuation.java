package unnamed;

public final class LifecycleLaunchContinuation extends SuspendLambda implements Function2 {
   public final StateChangeHandler owner;

   public LifecycleLaunchContinuation(StateChangeHandler var1, Continuation2 var2) {
      super(2, var2);
      this.owner = var1;
   }

   @Override
   public final Continuation2 create(Continuation2 var1, Object var2) {
      return new LifecycleLaunchContinuation(this.owner, var1);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      CoroutineSingletons var3 = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(var1);
      int var4 = StateChangeHandler.DEFAULT_FLAGS;
      FontListFragment var5 = (FontListFragment) (FontView) this.owner.view;
      Strings.launch(MathUtils.getCoroutineScope(var5.getViewLifecycleOwner().getLifecycle()), null, null, new FontListCollector(var5, null), 3);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      CoroutineScope2 scope = (CoroutineScope2) var1;
      LifecycleLaunchContinuation var3 = (LifecycleLaunchContinuation) this.create((Continuation2) var2, scope);
      Unit var4 = Unit.INSTANCE;
      var3.invokeSuspend(var4);
      return var4;
   }
}
