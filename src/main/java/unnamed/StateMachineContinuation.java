/*
 * Continuation for FaceEditFragment2.loadSelectedFace. On resumption it stores the result in L$0,
 * sets the sign bit of label, and reenters loadSelectedFace with itself so the function can
 * continue from its saved state.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final FaceEditFragment2 this$0;

    public StateMachineContinuation(FaceEditFragment2 faceEditFragment2, ContinuationImpl continuation3) {
        super(continuation3);
        this.this$0 = faceEditFragment2;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSelectedFace(0, this);
    }
}
