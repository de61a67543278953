/*
 * Continuation that stores the value it resumes with and sets the sign bit of resultState. It then
 * passes itself back to the state machine's resolveSuspend and returns whatever that call returns.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
  public final OverrideResolver stateMachine;
  public OverrideResolver delegate;
  public Object result;
  public int resultState;

  public ResumableContinuation(final OverrideResolver stateMachine, final ContinuationImpl completion) {
    super(completion);
    this.stateMachine = stateMachine;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    this.result = value;
    this.resultState |= Integer.MIN_VALUE;
    Object result = this.stateMachine.resolveSuspend(this);
    return result;
  }
}
