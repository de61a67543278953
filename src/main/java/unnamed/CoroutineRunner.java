/*
 * Runs a suspend block as a coroutine: the constructor turns the block into a continuation that
 * receives this runner, and execute resumes it with Unit through its interceptor. If the start
 * throws, any DispatchFailure is unwrapped to its cause, this coroutine completes with that
 * failure, and the throwable is rethrown.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CoroutineRunner extends CoroutineBase {
   public final Continuation job;

   public CoroutineRunner(CoroutineContext context, SuspendBlock block) {
      super(context, false);
      this.job = ((ReceiverContinuation)block).create(this, this);
   }

   @Override
   public final void execute() {
      try {
         DispatchUtils.resumeCancellable(ContinuationUtils.intercepted(this.job), Unit.INSTANCE);
      } catch (Throwable error) {
         Throwable failure = error;
         if (failure instanceof DispatchFailure) {
            failure = ((DispatchFailure)failure).cause;
         }
         this.resumeWith(ActivityHelper.createFailure(failure));
         // The failure is rethrown after the coroutine is completed with it, so the caller of
         // execute also sees it.
         throw sneakyThrow(failure);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
