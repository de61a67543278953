package unnamed;

public final class SuspendedCallRunner extends SuspendLambda implements Function2 {
   public int state;

   public final EffectSelectFragment editor;
   public final ListEntry request;

   public SuspendedCallRunner(EffectSelectFragment editor, ListEntry request, Continuation2 completion) {
      super(2, completion);
      this.editor = editor;
      this.request = request;
   }

   @Override
   public final Continuation2 create(Continuation2 completion, Object value) {
      return new SuspendedCallRunner(this.editor, this.request, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (this.state) {
         case 0:
            ResultUtils.throwOnFailure(result);
            this.state = 1;
            result = EffectSelectFragment.awaitEffectLoaded(this.editor, this.request, this);
            if (result == suspended) {
               return suspended;
            }
            break;
         case 1:
            ResultUtils.throwOnFailure(result);
            break;
         default:
            throw new IllegalStateException(Strings.resolve("", ""));
      }

      return result;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      completion = this.create((Continuation2)completion, (CoroutineScope2)scope);
      return ((SuspendedCallRunner)completion).invokeSuspend(Unit.INSTANCE);
   }
}
